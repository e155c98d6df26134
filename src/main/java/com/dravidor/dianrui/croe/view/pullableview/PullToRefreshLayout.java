/*
 * Turns vertical drags at the ends of one scrollable child into refresh and load-more requests,
 * with a text strip above and below it. dispatchTouchEvent adds up the drag at half the finger
 * distance in pullDownY or pullUpY, applyOffset moves the child and the strips by that amount, and
 * releasing past one strip height starts REFRESHING or LOADING and calls the listener. The caller
 * must end that with refreshFinish or loadmoreFinish; the result text then stays for 500 ms before
 * hide resets state, offsets and texts.
 */
package com.dravidor.dianrui.croe.view.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;

/**
 * 下拉刷新、上拉加载更多的布局。
 * 布局中放一个实现了Pullable的子View(PullableListView/PullableGridView),头部和底部由本类自己添加。
 * 下拉超过刷新距离松手回调onRefresh,上拉超过加载距离松手回调onLoadMore;
 * 数据返回后调用refreshFinish/loadmoreFinish结束。
 */
public class PullToRefreshLayout extends RelativeLayout {

    /** 结果:成功 */
    public static final int SUCCEED = 0;
    /** 结果:失败 */
    public static final int FAIL = 1;

    /**
     * While dragging, the state is INIT or a RELEASE_TO_ state; after release it is REFRESHING or
     * LOADING, then DONE until hide returns it to INIT.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /** 手指移动距离与布局移动距离的比例 */
    private static final float RADIO = 2f;
    /** 结果显示的时间 */
    private static final int RESULT_SHOW_TIME = 500;

    private int state = INIT;
    private OnRefreshListener mListener;
    private boolean mCanPullUp = true;

    /**
     * pullDownY stays at 0 or above and pullUpY at 0 or below, and at most one is non-zero, since
     * each drag branch starts only while the other offset is zero.
     */
    private float pullDownY;
    private float pullUpY;
    /**
     * Y of the previous event; it is reset on pointer changes so that switching fingers does not
     * count as a jump.
     */
    private float lastY;
    /**
     * True once this gesture has moved the layout; later moves are then consumed here.
     */
    private boolean isPulling;

    /**
     * Serves as the trigger distance, the height of each strip and the offset held while
     * refreshing or loading.
     */
    private final float mRefreshDist;
    private final TextView mRefreshView;
    private final TextView mLoadmoreView;
    private View mPullableView;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshDist = getResources().getDimension(R.dimen.pull_refresh_distance);
        mRefreshView = createStateView(context, R.string.pull_to_refresh);
        LayoutParams headParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mRefreshDist);
        headParams.addRule(ALIGN_PARENT_TOP);
        // Both strips are added in the constructor, ahead of the inflated child, and applyOffset
        // parks them one strip height outside the top and bottom.
        addView(mRefreshView, headParams);
        mLoadmoreView = createStateView(context, R.string.pull_up_to_load);
        LayoutParams loadParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mRefreshDist);
        loadParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mLoadmoreView, loadParams);
        applyOffset();
    }

    private TextView createStateView(Context context, int textRes) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(textRes);
        view.setTextColor(getResources().getColor(R.color.pull_refresh_text));
        view.setBackgroundColor(getResources().getColor(R.color.pull_refresh_bg));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * 是否可以上拉加载更多
     */
    public void setCanPullUp(boolean canPullUp) {
        mCanPullUp = canPullUp;
    }

    /**
     * 结束刷新
     *
     * @param refreshResult SUCCEED 成功,其它 失败
     */
    public void refreshFinish(int refreshResult) {
        mRefreshView.setText(refreshResult == SUCCEED ? R.string.pull_refresh_succeed : R.string.pull_refresh_fail);
        // The text always changes, but only a running refresh moves to DONE and schedules hide, so
        // a late or repeated call schedules nothing.
        if (state == REFRESHING) {
            state = DONE;
            postDelayed(mHideRunnable, RESULT_SHOW_TIME);
        }
    }

    /**
     * 结束加载更多
     *
     * @param loadmoreResult SUCCEED 成功,FAIL 失败,其它 没有更多数据
     */
    public void loadmoreFinish(int loadmoreResult) {
        if (loadmoreResult == SUCCEED) {
            mLoadmoreView.setText(R.string.pull_load_succeed);
        } else if (loadmoreResult == FAIL) {
            mLoadmoreView.setText(R.string.pull_load_fail);
        } else {
            mLoadmoreView.setText(R.string.pull_no_more);
        }
        if (state == LOADING) {
            state = DONE;
            postDelayed(mHideRunnable, RESULT_SHOW_TIME);
        }
    }

    private void hide() {
        // Needed when a new touch calls hide early, so that the pending run cannot reset a later
        // pull.
        removeCallbacks(mHideRunnable);
        state = INIT;
        pullDownY = 0;
        pullUpY = 0;
        mRefreshView.setText(R.string.pull_to_refresh);
        mLoadmoreView.setText(R.string.pull_up_to_load);
        applyOffset();
    }

    /**
     * 可拉动的子View:第一个实现Pullable的子View,没有则取第一个内容子View
     */
    private View getPullableView() {
        // The child is looked up again if the cached one has left this layout; with no Pullable
        // child, the first non-strip child is used.
        if (mPullableView == null || mPullableView.getParent() != this) {
            mPullableView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child == mRefreshView || child == mLoadmoreView) {
                    continue;
                }
                if (child instanceof Pullable) {
                    mPullableView = child;
                    break;
                }
                if (mPullableView == null) {
                    mPullableView = child;
                }
            }
        }
        return mPullableView;
    }

    private boolean canPullDown() {
        View view = getPullableView();
        if (view instanceof Pullable) {
            return ((Pullable) view).canPullDown();
        }
        // For a child that is not Pullable, pulling down is allowed when it cannot scroll further
        // up, and it is always allowed when there is no child.
        return view == null || !view.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View view = getPullableView();
        if (view instanceof Pullable) {
            return ((Pullable) view).canPullUp();
        }
        return view == null || !view.canScrollVertically(1);
    }

    private void applyOffset() {
        View view = getPullableView();
        if (view != null) {
            // The child moves by the whole offset while each strip slides in from outside; with a
            // 60px strip and pullDownY 30, the header is shifted up 30px and half shown.
            view.setTranslationY(pullDownY + pullUpY);
        }
        mRefreshView.setTranslationY(pullDownY - mRefreshDist);
        mLoadmoreView.setTranslationY(mRefreshDist + pullUpY);
    }

    private boolean isPullState() {
        return state == INIT || state == RELEASE_TO_REFRESH || state == RELEASE_TO_LOAD;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during the result display skips the wait and resets at once.
                if (state == DONE) {
                    hide();
                }
                lastY = ev.getY();
                isPulling = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // While refreshing, loading or showing a result, moves pass straight to the child.
                if (!isPullState()) {
                    break;
                }
                boolean moved = false;
                // A pull down continues while any of it is shown, and starts only at rest with a
                // downward move at the top; 120px of finger gives pullDownY 60, and Math.max stops
                // it at rest instead of crossing into a pull up.
                if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && canPullDown())) {
                    pullDownY = Math.max(0, pullDownY + dy / RADIO);
                    state = pullDownY >= mRefreshDist ? RELEASE_TO_REFRESH : INIT;
                    mRefreshView.setText(state == RELEASE_TO_REFRESH ? R.string.pull_release_to_refresh : R.string.pull_to_refresh);
                    moved = true;
                } else if (pullUpY < 0 || (dy < 0 && mCanPullUp && canPullUp())) {
                    pullUpY = Math.min(0, pullUpY + dy / RADIO);
                    state = -pullUpY >= mRefreshDist ? RELEASE_TO_LOAD : INIT;
                    mLoadmoreView.setText(state == RELEASE_TO_LOAD ? R.string.pull_release_to_load : R.string.pull_up_to_load);
                    moved = true;
                }
                // After pulling starts, every move is consumed, even one that changes nothing, so
                // the child does not scroll mid-gesture.
                if (moved || isPulling) {
                    applyOffset();
                    if (!isPulling) {
                        isPulling = true;
                        // 子View不再处理这次触摸(不触发点击)
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        // Sent once per gesture so that children drop their pressed state; it is
                        // recycled because obtain draws from a pool.
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a release after a pull acts here; the layout holds at one strip height and
                // the listener is called once.
                if (isPulling) {
                    isPulling = false;
                    if (state == RELEASE_TO_REFRESH) {
                        state = REFRESHING;
                        pullDownY = mRefreshDist;
                        mRefreshView.setText(R.string.pull_refreshing);
                        applyOffset();
                        if (mListener != null) {
                            mListener.onRefresh(this);
                        }
                    } else if (state == RELEASE_TO_LOAD) {
                        state = LOADING;
                        pullUpY = -mRefreshDist;
                        mLoadmoreView.setText(R.string.pull_loading);
                        applyOffset();
                        if (mListener != null) {
                            mListener.onLoadMore(this);
                        }
                    } else {
                        // Released short of the distance, so everything snaps back at once.
                        hide();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 刷新、加载更多的监听
     */
    public interface OnRefreshListener {
        /**
         * 下拉刷新
         */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /**
         * 上拉加载更多
         */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
