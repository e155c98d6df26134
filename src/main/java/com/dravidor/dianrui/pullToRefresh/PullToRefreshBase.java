/*
 * Stacks three children in a FrameLayout: the refreshable view at full size, plus a header and a
 * footer label, each mRefreshDist tall and pinned to the top and bottom. One signed offset,
 * mOffset, drives all three through translationY: a positive value pulls the content down to show
 * the header, a negative one pushes it up to show the footer. dispatchTouchEvent takes over a move
 * only when the subclass reports an edge and the mode allows that direction. It divides the
 * finger's travel by FRICTION. On release it either snaps to ±mRefreshDist and calls the listener,
 * or springs back to 0. The view stays in the refreshing state until the caller calls
 * onRefreshComplete.
 */
package com.dravidor.dianrui.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;

/**
 * 下拉刷新/上拉刷新的基类:包住一个可滚动的View(getRefreshableView),
 * 在xml中写在本布局内的子View会加到这个可滚动的View里。
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /** 手指移动距离与布局移动距离的比例 */
    private static final float FRICTION = 2f;

    public enum Mode {
        /** 只能下拉刷新 */
        PULL_FROM_START,
        /** 只能上拉刷新 */
        PULL_FROM_END,
        /** 两个方向都可以 */
        BOTH
    }

    /**
     * By default only a pull down from the top refreshes.
     */
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;

    private final T mRefreshableView;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    /**
     * In pixels, this one value sets the label height, the release threshold and the resting
     * offset while a refresh runs.
     */
    private final float mRefreshDist;
    /**
     * False while the constructor adds its own three children, so they go to this layout; views
     * inflated from XML arrive later and go into the refreshable view.
     */
    private boolean mInited;

    /**
     * The signed pixel offset, 0 at rest.
     */
    private float mOffset;
    private float mLastY;
    private boolean mIsBeingDragged;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshDist = getResources().getDimension(R.dimen.pull_refresh_distance);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHeaderView = createLoadingView(context, Gravity.TOP);
        mFooterView = createLoadingView(context, Gravity.BOTTOM);
        mInited = true;
        // With mOffset 0 this moves the header a full height above the top and the footer a full
        // height below the bottom, out of sight.
        applyOffset();
    }

    private TextView createLoadingView(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(gravity == Gravity.TOP ? R.string.pull_to_refresh : R.string.pull_up_to_load);
        view.setTextColor(getResources().getColor(R.color.pull_refresh_text));
        view.setBackgroundColor(getResources().getColor(R.color.pull_refresh_bg));
        // The TOP or BOTTOM gravity pins the label; its height is the refresh distance truncated
        // to int.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, (int) mRefreshDist, gravity));
        return view;
    }

    /**
     * 创建可滚动的View
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 是否已滚动到顶部
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * 是否已滚动到底部
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // xml中的子View放进可滚动的View
        if (mInited && mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            // Before init, or when the refreshable view cannot hold children, the child stays in
            // this layout.
            super.addView(child, index, params);
        }
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    /**
     * 刷新结束,收起头部/底部
     */
    public void onRefreshComplete() {
        // Also used on a release below the threshold, so the labels go back to their idle text
        // either way.
        mRefreshing = false;
        mOffset = 0;
        mHeaderView.setText(R.string.pull_to_refresh);
        mFooterView.setText(R.string.pull_up_to_load);
        applyOffset();
    }

    private boolean canPullStart() {
        return mMode == Mode.PULL_FROM_START || mMode == Mode.BOTH;
    }

    private boolean canPullEnd() {
        return mMode == Mode.PULL_FROM_END || mMode == Mode.BOTH;
    }

    private void applyOffset() {
        mRefreshableView.setTranslationY(mOffset);
        // E.g. distance 100 and offset 40: the content sits at 40 and the header at -60, so the
        // header's bottom edge meets the content's top; min(40, 0) keeps the footer at +100,
        // hidden.
        mHeaderView.setTranslationY(Math.max(mOffset, 0) - mRefreshDist);
        mFooterView.setTranslationY(mRefreshDist + Math.min(mOffset, 0));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mIsBeingDragged = false;
                break;
            // Which finger getY reports can change when fingers are added or lifted, so the base
            // is reset to avoid a jump in dy.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is positive when the finger moves down.
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // During a refresh the offset is frozen and moves pass through to the content.
                if (mRefreshing) {
                    break;
                }
                boolean moved = false;
                // Once the offset is above 0, this branch keeps it even while the finger moves
                // back up, and the clamp at 0 stops it from crossing into a footer pull in the
                // same step. Starting from 0 needs a downward move, an allowed mode and the top
                // edge.
                if (mOffset > 0 || (mOffset == 0 && dy > 0 && canPullStart() && isReadyForPullStart())) {
                    // With FRICTION 2, a 60 px finger move shifts the layout by 30 px.
                    mOffset = Math.max(0, mOffset + dy / FRICTION);
                    mHeaderView.setText(mOffset >= mRefreshDist ? R.string.pull_release_to_refresh : R.string.pull_to_refresh);
                    moved = true;
                } else if (mOffset < 0 || (dy < 0 && canPullEnd() && isReadyForPullEnd())) {
                    mOffset = Math.min(0, mOffset + dy / FRICTION);
                    mFooterView.setText(-mOffset >= mRefreshDist ? R.string.pull_release_to_refresh : R.string.pull_up_to_load);
                    moved = true;
                }
                // mIsBeingDragged keeps consuming moves even after the offset returns to 0, so the
                // content is not handed the gesture halfway through.
                if (moved || mIsBeingDragged) {
                    applyOffset();
                    if (!mIsBeingDragged) {
                        mIsBeingDragged = true;
                        // The child gets a single CANCEL so it drops any press or scroll tracking;
                        // the copied event is recycled after use.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // E.g. distance 100 and offset 120 snap to 100 and call onPullDownToRefresh;
                    // an offset of -130 snaps to -100 and calls onPullUpToRefresh.
                    if (mOffset >= mRefreshDist) {
                        mRefreshing = true;
                        mOffset = mRefreshDist;
                        mHeaderView.setText(R.string.pull_refreshing);
                        applyOffset();
                        if (mOnRefreshListener2 != null) {
                            mOnRefreshListener2.onPullDownToRefresh(this);
                        }
                    } else if (-mOffset >= mRefreshDist) {
                        mRefreshing = true;
                        mOffset = -mRefreshDist;
                        mFooterView.setText(R.string.pull_refreshing);
                        applyOffset();
                        if (mOnRefreshListener2 != null) {
                            mOnRefreshListener2.onPullUpToRefresh(this);
                        }
                    } else {
                        onRefreshComplete();
                    }
                    // The release of a drag is consumed, so the child does not treat it as a
                    // click.
                    return true;
                }
                break;
        }
        // Events that are not part of a pull go to the children as usual.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 下拉、上拉分别回调
     */
    public interface OnRefreshListener2<V extends View> {
        /**
         * Receives this layout, so the caller can call onRefreshComplete on it.
         */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
