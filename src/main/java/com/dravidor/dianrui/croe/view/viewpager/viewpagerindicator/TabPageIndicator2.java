/*
 * Horizontal strip of text tabs driven by a ViewPager. setViewPager attaches mPageListener to the
 * pager and builds one tab per adapter page. Selecting a page, by swiping or by tapping a tab,
 * marks that tab and scrolls it toward the centre. mPageListener also forwards every pager event
 * to the listener given through setOnPageChangeListener, so callers register with this indicator
 * and not with the pager.
 */
package com.dravidor.dianrui.croe.view.viewpager.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;

/**
 * ViewPager的标签指示器:标题取自adapter的getPageTitle,可横向滚动,点击标签切换页面
 */
public class TabPageIndicator2 extends HorizontalScrollView {

    /**
     * The single row that holds the tabs; a HorizontalScrollView may host only one direct child.
     */
    private final LinearLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Optional caller listener; while it is null, pager events only mark tabs.
     */
    private ViewPager.OnPageChangeListener mListener;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mListener != null) {
                mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
        }
    };

    public TabPageIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the old pager stops it from driving this indicator after a switch;
        // viewPager itself must not be null.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(mPageListener);
        // Tabs are built right away, so the pager's adapter should already be set; a later adapter
        // change needs another notifyDataSetChanged call.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * 按adapter重新生成标签
     */
    public void notifyDataSetChanged() {
        mTabLayout.removeAllViews();
        // With no pager or no adapter, the strip stays empty.
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            // A null title gives an empty tab that still keeps its slot and index.
            tab.setText(title == null ? "" : title);
            int padding = getResources().getDimensionPixelSize(R.dimen.tab_indicator_padding);
            tab.setPadding(padding, 0, padding, 0);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only moves the pager; the tab gets marked when onPageSelected
                    // comes back through mPageListener.
                    mViewPager.setCurrentItem(index);
                }
            });
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Marks the pager's current page, since no onPageSelected fires for the starting page.
        setCurrentTab(mViewPager.getCurrentItem());
    }

    /**
     * A position outside the tab range leaves every tab unselected.
     */
    private void setCurrentTab(int position) {
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            TextView tab = (TextView) mTabLayout.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(getResources().getColor(selected ? R.color.tab_indicator_selected : R.color.tab_indicator_normal));
            if (selected) {
                final View target = tab;
                // The scroll is posted so it runs after layout, when the tab's left edge and width
                // are known.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Puts the tab's centre at the strip's centre: left 300, width 100 and
                        // strip 400 give a scroll to 150; values past either end are clamped.
                        smoothScrollTo(target.getLeft() - (getWidth() - target.getWidth()) / 2, 0);
                    }
                });
            }
        }
    }
}
