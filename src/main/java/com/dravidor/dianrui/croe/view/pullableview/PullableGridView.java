/*
 * Grid that tells a pull-to-refresh container whether it rests at its top or bottom edge, and that
 * can show full-width header rows above its items. Headers live in mHeaders and the caller's
 * adapter in mAdapter. setAdapter wraps the adapter in HeaderAdapter whenever headers exist, and
 * addHeaderView calls setAdapter again so a header added later still shows. HeaderAdapter maps
 * each grid position to a header cell, or, after shifting past the header cells, to the inner
 * adapter. Each header takes one whole row: its first cell holds the header, and the other cells
 * hold invisible HeaderFiller views of the same height.
 */
package com.dravidor.dianrui.croe.view.pullableview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可下拉刷新、上拉加载的GridView,支持添加头部(头部占满一整行,随网格一起滚动)
 */
public class PullableGridView extends GridView implements Pullable {

    /**
     * Header rows in display order; header i fills grid positions i*columns() through
     * i*columns()+columns()-1.
     */
    private final List<HeaderLayout> mHeaders = new ArrayList<>();
    /**
     * The caller's unwrapped adapter, kept so that adding a header can wrap it again.
     */
    private ListAdapter mAdapter;

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加头部,应在setAdapter之前调用
     */
    public void addHeaderView(View v) {
        HeaderLayout header = new HeaderLayout(getContext());
        header.addView(v);
        mHeaders.add(header);
        // Rebuilding the wrapper makes a new header show even after an adapter was set; before
        // that, setAdapter picks it up.
        if (mAdapter != null) {
            setAdapter(mAdapter);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        // With no header, or with a null adapter, the grid gets the adapter as it is and no
        // wrapper is built.
        if (mHeaders.isEmpty() || adapter == null) {
            super.setAdapter(adapter);
        } else {
            super.setAdapter(new HeaderAdapter(adapter));
        }
    }

    @Override
    public boolean canPullDown() {
        // A grid that is empty or has no laid-out children yet counts as at the top, so the user
        // can still pull.
        if (getCount() == 0 || getChildCount() == 0) {
            return true;
        }
        // Position 0 must be the first visible one, and its view must start no higher than the top
        // padding, so a row scrolled partway out does not count.
        return getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
    }

    @Override
    public boolean canPullUp() {
        // Mirrors canPullDown: the last position must be visible, and its view must end within the
        // bottom padding.
        if (getCount() == 0 || getChildCount() == 0) {
            return true;
        }
        return getLastVisiblePosition() == getCount() - 1
                && getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom();
    }

    /**
     * A column count below 1 is replaced by 1, so the division and modulo in getView never see
     * zero.
     */
    private int columns() {
        int n = getNumColumns();
        return n > 0 ? n : 1;
    }

    /**
     * 头部容器:宽度取整个GridView的宽度
     */
    private class HeaderLayout extends FrameLayout {
        HeaderLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Uses the grid's own width minus its horizontal padding instead of the one-column
            // width offered, so the header spans the whole row.
            int width = PullableGridView.this.getMeasuredWidth() - PullableGridView.this.getPaddingLeft()
                    - PullableGridView.this.getPaddingRight();
            // Before the grid has been measured that width is 0 or less, and the offered spec size
            // is used instead.
            if (width <= 0) {
                width = MeasureSpec.getSize(widthMeasureSpec);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * 头部所在行其余格子的占位,高度与头部相同
     */
    private static class HeaderFiller extends View {
        /**
         * The header in the same row; its current measured height becomes this filler's height.
         */
        private final View mHeader;

        HeaderFiller(Context context, View header) {
            super(context);
            mHeader = header;
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the offered cell width and the header's height so the row lines up; a header
            // not yet measured gives a height of 0.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeader.getMeasuredHeight());
        }
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter mInner;

        HeaderAdapter(ListAdapter inner) {
            mInner = inner;
        }

        private int headerCells() {
            // Every header takes a full row: 2 headers with 3 columns give 6 header cells before
            // inner item 0.
            return mHeaders.size() * columns();
        }

        @Override
        public int getCount() {
            return headerCells() + mInner.getCount();
        }

        @Override
        public Object getItem(int position) {
            // Positions inside the header cells map to null, and the rest shift down: with 6
            // header cells, position 8 is inner item 2.
            int p = position - headerCells();
            return p >= 0 ? mInner.getItem(p) : null;
        }

        @Override
        public long getItemId(int position) {
            int p = position - headerCells();
            return p >= 0 ? mInner.getItemId(p) : -1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Header cells are disabled, so not every item is enabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int p = position - headerCells();
            // Header and filler cells can't be clicked or selected.
            return p >= 0 && mInner.isEnabled(p);
        }

        @Override
        public int getViewTypeCount() {
            return mInner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int p = position - headerCells();
            // Header cells report the header/footer view type, which the framework keeps out of
            // its recycler, so header and filler views are never passed to the inner adapter as
            // convertView.
            return p >= 0 ? mInner.getItemViewType(p) : ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int p = position - headerCells();
            if (p >= 0) {
                return mInner.getView(p, convertView, parent);
            }
            // Finds the row's header: with 3 columns, position 4 is header 1, and since 4 % 3 = 1
            // the cell gets a filler.
            HeaderLayout header = mHeaders.get(position / columns());
            if (position % columns() == 0) {
                return header;
            }
            // A new filler is built on each call, because header-type views are not recycled.
            return new HeaderFiller(getContext(), header);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Registering with the inner adapter as well makes the grid refresh when the wrapped
            // data changes.
            super.registerDataSetObserver(observer);
            mInner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            mInner.unregisterDataSetObserver(observer);
        }
    }
}
