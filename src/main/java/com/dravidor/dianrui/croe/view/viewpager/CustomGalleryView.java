/*
 * Image pager that turns its pages on its own. start builds one ImageView per URL, or one per
 * default image when there are no URLs, sets an adapter over those views, rebuilds the dot row and
 * schedules mAutoRunnable on the main-thread handler. The runnable moves to the next page,
 * wrapping to 0 after the last, and posts itself again every mInterval ms. Attaching to a window
 * restarts the cycle and detaching cancels it, so a detached view leaves no pending post.
 */
package com.dravidor.dianrui.croe.view.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的广告栏:网络图片(没有地址时显示默认图),下方圆点指示当前页,点击回调位置
 */
public class CustomGalleryView extends ViewPager {

    /**
     * Bound to the main looper, so the paging runnable always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CustomGalleryOnItemClickListener mListener;
    private OnPageChangeListener mDotListener;
    private int mInterval;

    /**
     * Stops scheduling itself once the adapter is gone or has one page or fewer; with 3 pages,
     * page 2 goes to (2+1)%3 = 0.
     */
    private final Runnable mAutoRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public CustomGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param context       上下文
     * @param urls          图片地址
     * @param defaultImages 默认图(没有地址时逐张显示;加载中/失败时显示第一张)
     * @param interval      轮播间隔(毫秒)
     * @param dotLayout     圆点容器
     * @param dotFocus      当前页圆点
     * @param dotNormal     其它页圆点
     */
    public void start(Context context, String[] urls, int[] defaultImages, int interval,
                      final LinearLayout dotLayout, final int dotFocus, final int dotNormal) {
        // Cancels any cycle from an earlier start, so repeated calls never run two timers.
        mHandler.removeCallbacks(mAutoRunnable);
        mInterval = interval;
        boolean hasUrls = urls != null && urls.length > 0;
        // defaultImages must not be null; when there are URLs it still needs at least one entry,
        // used as the placeholder and the error image.
        int count = hasUrls ? urls.length : defaultImages.length;

        final List<ImageView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (hasUrls) {
                Glide.with(context).load(urls[i]).placeholder(defaultImages[0]).error(defaultImages[0]).into(imageView);
            } else {
                imageView.setImageResource(defaultImages[i]);
            }
            // Copied into a final local so each click listener reports its own page index.
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
            views.add(imageView);
        }
        // The views are built once and reused; instantiateItem returns the very view it adds,
        // which is why isViewFromObject compares identity.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        final List<ImageView> dots = new ArrayList<>();
        if (dotLayout != null) {
            // Old dots are cleared so a second start does not add a second row.
            dotLayout.removeAllViews();
            for (int i = 0; i < count; i++) {
                ImageView dot = new ImageView(context);
                dot.setImageResource(i == 0 ? dotFocus : dotNormal);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The margins are raw pixels, not dp.
                params.setMargins(5, 0, 5, 0);
                dotLayout.addView(dot, params);
                dots.add(dot);
            }
        }
        // The previous dot listener is removed; otherwise it would keep updating the dots of an
        // earlier call.
        if (mDotListener != null) {
            removeOnPageChangeListener(mDotListener);
        }
        mDotListener = new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.size(); i++) {
                    dots.get(i).setImageResource(i == position ? dotFocus : dotNormal);
                }
            }
        };
        addOnPageChangeListener(mDotListener);

        // Pages turn on their own only with more than one page and a positive interval; mInterval
        // is stored either way for onAttachedToWindow.
        if (count > 1 && interval > 0) {
            mHandler.postDelayed(mAutoRunnable, interval);
        }
    }

    public void setCustomGalleryOnItemClickListener(CustomGalleryOnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a re-attach from adding a second pending post.
        mHandler.removeCallbacks(mAutoRunnable);
        if (getAdapter() != null && getAdapter().getCount() > 1 && mInterval > 0) {
            mHandler.postDelayed(mAutoRunnable, mInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the pending post stops paging while off-screen and frees the handler's
        // reference to this view.
        mHandler.removeCallbacks(mAutoRunnable);
        super.onDetachedFromWindow();
    }

    public interface CustomGalleryOnItemClickListener {
        void onItemClick(int position);
    }
}
