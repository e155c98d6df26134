/*
 * Extends ListView with a pull-down header that starts a refresh, and a footer that loads more
 * rows on tap or, optionally, when scrolling stops at the bottom. The caller supplies layouts
 * through setHeaderResourse and setFooterResourse and registers listeners. The view then drives
 * two state machines: mHeadState from onTouchEvent, and mFooterState from footer clicks and
 * onScrollStateChanged. Each state is shown by changing header padding, animations and tip text.
 * The caller ends a cycle with onRefreshComplete or onLoadMoreComplete, or marks the data as used
 * up with setFooterNoMoreDataWillBeLoadFlag; onScroll keeps the row indexes these checks read.
 */
package com.dravidor.dianrui.croe.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravidor.dianrui.croe.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyRefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Becomes true only once a non-null refresh listener is set; while it is false, onTouchEvent
     * hands every event straight to ListView.
     */
    private boolean canRefresh = false;  // 记录设置是否可以Refresh
    /**
     * Set by setLoadMoreListener; while it is false, the next scroll-state change hides and
     * removes the footer.
     */
    private boolean canLoadMore = false; // 记录设置是否可以Load More

    private static final int HEADER_RELEASE_TO_REFRESH  =  0 ;  // 放开刷新
    private static final int HEADER_PULL_TO_REFRESH     =  1 ;  // 下拉刷新
    private static final int HEADER_REFRESHING          =  2 ;  // 正在刷新中
    private static final int HEADER_REFRESHED_FINISH    =  3 ;  // 刷新完成
    /**
     * Starts as HEADER_REFRESHED_FINISH, or as HEADER_REFRESHING when refresh on first show is
     * requested. onTouchEvent moves it from finish to pull, then release, then refreshing, and
     * onRefreshComplete returns it to finish.
     */
    private int mHeadState;                                     // 头刷新的状态，start刷新 or 下拉刷新 or 正在刷新

    private boolean HEADER_LAST_VIEW_IS_RELEASE;
    // 最后的刷新界面是释放刷新。该参数用于选择由“下拉刷新”或“正在刷新”返回"下拉刷新"时，是否需要刷新箭头的方向

    private LayoutInflater mInflater;                           // ListView的加载器

    /**
     * Measured once in setHeaderView; a top padding of minus this value hides the header
     * completely, and zero shows all of it.
     */
    private int mHeaderViewHeight;                              // HeaderView视图的高
    /**
     * Y offset for the closing translate animation. During a pull it equals minus the part of the
     * header currently shown, and it is reset to minus the full height when a refresh starts.
     */
    private float headerFinishTranslteDistance;                 // HeaderView"刷新完成"时的默认滑动距离
    private int mHeaderViewWidth;                               // HeaderView视图的宽

    private float mStartY;                                      // 滑动起点的Y坐标
    private boolean mStartRecorded;                             // 本次手势是否已记录起点
    /**
     * Finger travel is divided by this before it becomes padding: with a 60-pixel header, 90
     * pixels of drag shows 30 pixels of header, and 180 pixels reaches release-to-refresh.
     */
    private int RATIO = 3;                                      // 实际的padding的距离与界面上偏移距离的比例

    private Context context;
    /**
     * Adapter position of the first visible row as reported by onScroll; pull-to-refresh only
     * reacts when it is 0, that is when the header row is on screen.
     */
    private int mFirstItemIndex;
    private int mLastItemIndex;
    private int mItemCount;

    private LinearLayout mHeaderView;
    private ProgressBar headerProgressBar;
    private ImageView headerArrowImg;
    private TextView headerTipTv;
    private TextView headerTimeTv;
    private RotateAnimation headerArrowAnimation;
    private RotateAnimation headerArrowReverseAnimation;

    private LinearLayout mFooterView;
    private ProgressBar footerProgressBar;
    private TextView footerTipTv;
    /**
     * Set to FOOTER_LOAD_MORE_FINISH in setFooterView; FOOTER_LOADING blocks pull-to-refresh in
     * onTouchEvent and new loads in onScrollStateChanged.
     */
    private int mFooterState;

    final public static int FOOTER_LOADING              =  1 ;  // Footer界面的状态——正在加载
    private static final int FOOTER_LOAD_MORE_FINISH    =  2 ;  // Footer界面的状态——加载完成，点击加载更多
    private static final int FOOTER_NO_MORE_DATA        =  3 ;  // Footer界面的状态——自动Load，没有更多数据可加载

    /* Header需要的自定义属性 */
    private int headerViewId = -1;
    private int headerArrowImgId;
    private int headerProgressPbId;
    private int headerTipTvId;
    private int headerTimeTvId;
    /**
     * Read only inside setHeaderView, so it must be set before setHeaderResourse to have any
     * effect.
     */
    private boolean headerNeedRefreshAtFirstShown = false;
    private String headerPullToRefreshTip = "下拉刷新";
    private String headerReleaseToRefreshTip = "松开开始刷新";
    private String headerRefreshingTip = "正在刷新...";
    private int headerAarrowDuration = 250;
    private Interpolator headerArrowInterpolator = new LinearInterpolator();
    private String headerTimeTip = "最近更新时间";
    private String headerTimeDateFormat = "yyyy年MM月dd日 HH:mm";
    private String headerRefreshedFinishTip = "下拉刷新成功";
    private TranslateAnimation translateAnimation;  // 头刷新完成后的平移动画
    /**
     * Duration in milliseconds of the translate animation that closes the header after a refresh.
     */
    private int headerGoBackLocationDelayTime = 200;

    /* Footer需要的自定义属性 */
    private int footerViewId;
    private int footerProgressId;
    private int footerTipTvId;
    private boolean footerUseAutoLoadMore = false;
    private String footerLoadMoreTip = "正在加载...";
    private String footerLoadMoreFinishTip = "点击加载完成";
    private String footerAutoLoadMoreFinishTip = "上拉加载更多";
    /**
     * Once true, footer clicks and scroll-end checks start no load until onRefreshComplete clears
     * it.
     */
    private boolean footerNoMoreCanLoad = false;
    private String footerNoMoreCanLoadTip = "已无更多可加载";
    /**
     * Milliseconds the footer stays visible in the load-finished and no-more-data states before
     * hideFooterViewHandler hides it.
     */
    private long footerNoMoreTipDelayTime = 3000;

    private MyRefreshListener myRefreshListener = null;   // 刷新操作的自定义接口
    private MyLoadMoreListener myLoadMoreListener = null; // 加载更多操作的自定义接口

    public interface MyRefreshListener{
        /**
         * 刷新操作接口
         */
        void OnRefreshListener();
    }

    public interface MyLoadMoreListener{
        /**
         * 加载更多操作接口
         */
        void OnLoadMore();
    }

    /**
     * 延时隐藏FooterView的Handler
     */
    private Handler hideFooterViewHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Every message hides the footer whatever its what value; showFooterViewByState posts
            // what 0 with a delay and removes pending 0 messages, so a newer state can cancel an
            // older hide.
            mFooterView.setVisibility(View.GONE);  // 隐藏footerView
            super.handleMessage(msg);
        }

    };

    public MyRefreshListView(Context context) {
        super(context);
        // All three constructors share init; the header and footer are only created later, by
        // setHeaderResourse and setFooterResourse.
        init(context);

    }

    public MyRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public MyRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);

    }

    /* HEADER 方法 */

    public void setHeaderNeedRefreshAtFirstShown(boolean headerNeedRefreshAtFirstShown) {
        this.headerNeedRefreshAtFirstShown = headerNeedRefreshAtFirstShown;
    }

    public void setHeaderPullToRefreshString(String headerPullToRefreshTip) {
        this.headerPullToRefreshTip = headerPullToRefreshTip;
    }

    public void setHeaderReleaseToRefreshString(String headerReleaseToRefreshTip) {
        this.headerReleaseToRefreshTip = headerReleaseToRefreshTip;
    }

    public void setHeaderRefreshingString(String headerRefreshingTip) {
        this.headerRefreshingTip = headerRefreshingTip;
    }

    /**
     * Call only after setHeaderResourse: the two arrow animations updated here are created at the
     * end of setHeaderView.
     */
    public void setHeaderArrowDuration(int headerAarrowDuration) {
        this.headerAarrowDuration = headerAarrowDuration;
        headerArrowAnimation.setDuration(headerAarrowDuration);
        headerArrowReverseAnimation.setDuration(headerAarrowDuration);
    }

    /**
     * Same precondition as setHeaderArrowDuration: the animations must already exist.
     */
    public void setHeaderArrowInterpolator(Interpolator headerArrowInterpolator) {
        this.headerArrowInterpolator = headerArrowInterpolator;
        headerArrowAnimation.setInterpolator(headerArrowInterpolator);
        headerArrowReverseAnimation.setInterpolator(headerArrowInterpolator);
    }

    public void setHeaderTimeTipString(String headerTimeTip) {
        this.headerTimeTip = headerTimeTip;
    }

    public void setHeaderTimeDateFormat(String headerTimeDateFormat) {
        this.headerTimeDateFormat = headerTimeDateFormat;
    }

    public void setHeaderRefreshedFinishTipString(String headerRefreshedFinishTip) {
        this.headerRefreshedFinishTip = headerRefreshedFinishTip;
    }

    public void setHeaderGoBackLocationDelayTime(int headerGoBackLocationDelayTime) {
        this.headerGoBackLocationDelayTime = headerGoBackLocationDelayTime;
    }

    /* FOOTER 方法 */

    public void setFooterAutoLoadMore(boolean footerUseAutoLoadMore) {
        this.footerUseAutoLoadMore = footerUseAutoLoadMore;
    }

    public void setFooterLoadMoreString(String footerLoadMoreTip) {
        this.footerLoadMoreTip = footerLoadMoreTip;
    }

    public void setFooterLoadMoreFinishString(String footerLoadMoreFinishTip) {
        this.footerLoadMoreFinishTip = footerLoadMoreFinishTip;
    }

    public void setFooterAutoLoadMoreFinishString(String footerAutoLoadMoreFinishTip) {
        this.footerAutoLoadMoreFinishTip = footerAutoLoadMoreFinishTip;
    }

    public void setFooterNoMoreTipDelayTime(long footerNoMoreTipDelayTime) {
        this.footerNoMoreTipDelayTime = footerNoMoreTipDelayTime;
    }

    public void setFooterNoMoreCanLoadString(String footerNoMoreCanLoadTip) {
        this.footerNoMoreCanLoadTip = footerNoMoreCanLoadTip;
    }

    /**
     * 设置刷新监听对象
     * @param myRefreshListener
     */
    public void setRefreshListener(MyRefreshListener myRefreshListener){
        // A null listener is ignored, so pull-to-refresh stays disabled or keeps any earlier
        // listener.
        if (myRefreshListener != null) {
            canRefresh = true;
            this.myRefreshListener = myRefreshListener;
        }
    }

    /**
     * 设置加载操作监听对象
     * @param myLoadMoreListener
     */
    public void setLoadMoreListener(MyLoadMoreListener myLoadMoreListener){
        // canLoadMore is set before the null check, so passing null still enables the footer
        // logic; only the callback is skipped.
        canLoadMore = true;
        if (myLoadMoreListener != null) {
            this.myLoadMoreListener = myLoadMoreListener;
        }
    }

    /**
     * 初始化ListView的基本设置
     * @param context
     */
    private void init(Context context) {
        this.context = context;
        // A transparent cache color hint lets the list's own background show through while it
        // scrolls.
        this.setCacheColorHint(context.getResources().getColor(android.R.color.transparent));
        this.setOnLongClickListener(null);
        // The list listens to its own scroll events; onScroll and onScrollStateChanged feed the
        // footer logic.
        this.setOnScrollListener(this);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置Header相关资源，必须设置
     * @param layoutId
     * @param arrowId
     * @param progressId
     * @param tipId
     * @param timeId
     */
    public void setHeaderResourse(
            int layoutId,
            int arrowId,
            int progressId,
            int tipId,
            int timeId){
        this.headerViewId = layoutId;
        this.headerArrowImgId = arrowId;
        this.headerProgressPbId = progressId;
        this.headerTipTvId = tipId;
        this.headerTimeTvId = timeId;
        // Builds and attaches the header at once, so options read there, such as refresh on first
        // show, must already be set.
        setHeaderView();            // 设置头刷新
    }

    /**
     * 设置头刷新
     */
    private void setHeaderView(){
        // Inflated without a parent, so measureView falls back to fill-parent width and
        // wrap-content height.
        mHeaderView = (LinearLayout) mInflater.inflate(headerViewId, null);
        headerProgressBar = (ProgressBar) mHeaderView.findViewById(headerProgressPbId);
        headerArrowImg = (ImageView) mHeaderView.findViewById(headerArrowImgId);
        headerArrowImg.setMinimumHeight(70);
        headerArrowImg.setMinimumWidth(50);
        headerTimeTv = (TextView) mHeaderView.findViewById(headerTimeTvId);
        headerTipTv = (TextView) mHeaderView.findViewById(headerTipTvId);
        measureView(mHeaderView);
        mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        mHeaderViewWidth = mHeaderView.getMeasuredWidth();
        // Until a pull changes it, closing after a refresh slides the list up by the full header
        // height.
        headerFinishTranslteDistance = -(mHeaderViewHeight);
        // A negative top padding equal to the height keeps the header row in the list but pushed
        // out of sight.
        mHeaderView.setPadding(0, -1 * mHeaderViewHeight, 0, 0);
        mHeaderView.invalidate();
        // Added as a non-selectable header with no data object, so it takes adapter position 0
        // ahead of the adapter's rows.
        addHeaderView(mHeaderView, null, false);
        // With refresh on first show, the listener runs and the header is then drawn in its
        // refreshing state with padding 0; otherwise it starts in the finished, hidden state.
        if(headerNeedRefreshAtFirstShown) {
            mHeadState = HEADER_REFRESHING;
            onRefreshing();
            showHeaderViewByState();
        }
        else
            mHeadState = HEADER_REFRESHED_FINISH;
        // Created after showHeaderViewByState may already have run; the refreshing branch only
        // clears the arrow animation, so it does not need these yet.
        initArrowRotateAnim();
    }

    /**
     * 本方法用于测量所使用的布局文件的宽高
     * @param child
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 carries no size limit, so the width is measured unconstrained.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int lpHeight = params.height;
        int childHeightSpec;
        // An explicit positive height is enforced exactly; WRAP_CONTENT or MATCH_PARENT, both
        // negative, let the header take its natural height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    private void initArrowRotateAnim(){

        // Turns the arrow half a turn about its centre; fillAfter keeps it turned until the
        // reverse animation or clearAnimation resets it.
        headerArrowAnimation = new RotateAnimation(0, -180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        headerArrowAnimation.setDuration(headerAarrowDuration);
        headerArrowAnimation.setInterpolator(headerArrowInterpolator);
        headerArrowAnimation.setFillAfter(true);

        headerArrowReverseAnimation = new RotateAnimation(-180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        headerArrowReverseAnimation.setDuration(headerAarrowDuration);
        headerArrowReverseAnimation.setInterpolator(headerArrowInterpolator);
        headerArrowReverseAnimation.setFillAfter(true);
    }

    private void showHeaderViewByState(){
        // Callers set mHeadState before calling. Each case except the finished one first clears
        // the list's own translate animation, then sets up the arrow, progress bar and tip for the
        // new state.
        switch (mHeadState) {
            case HEADER_RELEASE_TO_REFRESH:                                         // 当前状态--松开刷新
                clearAnimation();                                                       // 清除平移动画
                headerProgressBar.setVisibility(View.GONE);                             // 隐藏刷新进度
                headerArrowImg.setVisibility(View.VISIBLE);                             // 显示刷新箭头
                headerArrowImg.clearAnimation();
                headerArrowImg.startAnimation(headerArrowAnimation);                    // 松开刷新箭头180度旋转
                headerTipTv.setText(headerReleaseToRefreshTip);                         // "松开开始刷新"
                break;

            case HEADER_PULL_TO_REFRESH:                                            // 当前状态--下拉刷新
                clearAnimation();                                                       // 清除平移动画
                headerProgressBar.setVisibility(View.GONE);                             // 隐藏刷新进度
                headerArrowImg.setVisibility(View.VISIBLE);                             // 显示刷新箭头
                headerArrowImg.clearAnimation();
                setHeaderTipTvText(headerPullToRefreshTip);                             // "下拉刷新"
                // The reverse turn runs only when coming back from release; coming from the
                // finished state, the arrow is already upright after clearAnimation.
                if (HEADER_LAST_VIEW_IS_RELEASE) {                                      // 这里通过标识判断刷新箭头是否需要反转
                    HEADER_LAST_VIEW_IS_RELEASE = false;                                    // 标识置FALSE
                    headerArrowImg.startAnimation(headerArrowReverseAnimation);         // 反转刷新箭头
                }
                break;

            case HEADER_REFRESHING:                                                 // 当前状态--正在刷新中
                clearAnimation();                                                       // 清除平移动画
                // Padding 0 shows the whole header while the refresh runs.
                mHeaderView.setPadding(0, 0, 0, 0);                                     // 显示头刷新图标
                headerArrowImg.clearAnimation();
                headerArrowImg.setVisibility(View.GONE);                                // 隐藏刷新箭头
                headerProgressBar.setVisibility(View.VISIBLE);                          // 显示刷新进度
                headerTipTv.setText(headerRefreshingTip);                               // "正在刷新..."
                break;

            // The whole list, not just the header, is translated by headerFinishTranslteDistance.
            // At the end the translation is cleared and the header padding set back to minus its
            // height, so rows stay where the animation left them. Example: after a refresh,
            // padding is 0 and the distance is minus the height, so a 60-pixel header slides out
            // over 200 ms.
            case HEADER_REFRESHED_FINISH:                                           // 当前状态--刷新完成
                // 启动一个平移动画，移动到正常的位置
                translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.ABSOLUTE, headerFinishTranslteDistance);

                translateAnimation.setDuration(headerGoBackLocationDelayTime);
                translateAnimation.setFillAfter(true);
                translateAnimation.setInterpolator(new LinearInterpolator());
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        headerProgressBar.setVisibility(View.GONE);                             // 隐藏刷新进度
                        headerArrowImg.setVisibility(View.VISIBLE);                             // 显示刷新箭头
                        headerArrowImg.clearAnimation();
                        headerArrowImg.startAnimation(headerArrowAnimation);                    // 旋转刷新箭头180度
                        setHeaderTipTvText(headerRefreshedFinishTip);                           // "刷新成功"
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        clearAnimation();                                                       // 清除平移动画
                        mHeaderView.setPadding(0, -1 * mHeaderViewHeight, 0, 0);                // 整个视图隐藏
                        headerArrowImg.clearAnimation();                                        // 清除刷新箭头的动画
                        setHeaderTipTvText(headerPullToRefreshTip);                             // "下拉刷新"
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                startAnimation(translateAnimation);
                break;
        }
    }

    /**
     * 本方法实现设置Header视图的刷新Tip
     * @param s 刷新Tip字符串
     */
    private void setHeaderTipTvText(String s){
        headerTipTv.setText(s);
    }

    /**
     * 本方法用于调用刷新监听接口中的刷新操作
     */
    private void onRefreshing() {

        if(myRefreshListener != null)
            myRefreshListener.OnRefreshListener();

    }

    /**
     * 本方法是对外开放的"刷新完成"接口，用于在刷新完成后回调
     * 使用时，在下拉刷新的异步线程结束时，使用runOnUiThread()中运行这个方法
     */
    public void onRefreshComplete() {

        // 下拉刷新完成，需要检查一下是否有数据可以加载
        this.footerNoMoreCanLoad = false;

        mHeadState = HEADER_REFRESHED_FINISH;
        // headerTimeTv exists only after setHeaderResourse, so the header must be set before a
        // refresh is completed.
        headerTimeTv.setText(getNewDate());  // 设置显示最新的完成刷新时间
        showHeaderViewByState();

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Cleared on every ACTION_DOWN, even when the check below sends the event straight to
        // ListView. A gesture that begins while rows are scrolled therefore records its start on
        // the first MOVE after the top is reached.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
            mStartRecorded = false;

        // 条件==》可刷新 && 第一个Item可见 && Footer状态不为"正在加载"
        if (!canRefresh || mFirstItemIndex != 0 || mFooterState == FOOTER_LOADING)
            return super.onTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:                                               // 手指按下时的操作
                mStartY = ev.getY();
                mStartRecorded = true;
                break;

            case MotionEvent.ACTION_MOVE:                                               // 手指移动时的操作
                float tempY = ev.getY();
                if (!mStartRecorded) {
                    mStartY = tempY;
                    mStartRecorded = true;
                }

                // During a refresh, moves are left to ListView so the list scrolls normally.
                if (mHeadState == HEADER_REFRESHING)
                    return super.onTouchEvent(ev);

                // A downward move from the finished state begins a pull.
                if (mHeadState == HEADER_REFRESHED_FINISH && (tempY - mStartY) > 0) {
                    mHeadState = HEADER_PULL_TO_REFRESH;
                    showHeaderViewByState();
                }

                if (mHeadState == HEADER_PULL_TO_REFRESH) {
                    // Keeps the list at its top so the header stays in view while its padding
                    // grows.
                    setSelection(0);                                                        // 将焦点从footerView移动到第一个Item
                    // Release is reached when the drag divided by RATIO reaches the header height,
                    // for example 180 pixels of drag for a 60-pixel header.
                    if ((ev.getY() - mStartY) / RATIO >= mHeaderViewHeight) {               // 下拉距离多于界面元素高度时，状态更改为RELEASE
                        mHeadState = HEADER_RELEASE_TO_REFRESH;
                        HEADER_LAST_VIEW_IS_RELEASE = true;                                     // 设置标识——上次刷新页面为松开刷新的状态
                        showHeaderViewByState();
                    }else if (ev.getY() - mStartY <= 0){                                     // 开始上推时，返回默认状态
                        mHeadState = HEADER_REFRESHED_FINISH;
                        showHeaderViewByState();
                    }

                    if (mHeadState == HEADER_PULL_TO_REFRESH) {                              // 下拉的距离只占了部分，渐进移动(RATIO设置渐进的速度)
                        // Padding goes from minus the height towards 0 as the finger moves. With a
                        // 60-pixel header and 90 pixels of drag it is -60 + 30 = -30, and the
                        // closing distance becomes -60 - (-30) = -30, the shown part.
                        float paddingF = -1 * mHeaderViewHeight + (ev.getY() - mStartY)
                                / RATIO;
                        int padding = (int) paddingF;
                        LogUtils.w("" + padding);
                        mHeaderView.setPadding(0, padding, 0,
                                0);
                        // 当刷新平移操作由于某一个原因被打断或停止时(如开始刷新、刷新完成等)，需要记录一下这个平移的距离，当刷新完成时，关闭头界面时依据这个距离平滑移动
                        headerFinishTranslteDistance = -(mHeaderViewHeight) - paddingF;   // 由于最终停留值为padding
                    }
                }

                if (mHeadState == HEADER_RELEASE_TO_REFRESH) {
                    setSelection(0);

                    // Dropping back under the threshold while still below the start point returns
                    // to pull, which plays the reverse arrow; moving back to or above the start
                    // ends in the finished state.
                    if ((tempY - mStartY) > 0
                            && (tempY - mStartY) / RATIO < mHeaderViewHeight) {             // 下拉距离少于高度，状态更改为PULL(手指偏移量要小于整体的距离，并且没有开始上拉)
                        mHeadState = HEADER_PULL_TO_REFRESH;
                        showHeaderViewByState();
                    }else if (tempY - mStartY <= 0){
                        mHeadState = HEADER_REFRESHED_FINISH;
                        showHeaderViewByState();
                    }

                    if (mHeadState == HEADER_RELEASE_TO_REFRESH) {
                        // The cast applies to the drag before dividing, so integer division is
                        // used: 200 pixels of drag gives 66 - 60 = 6 pixels of padding, stretching
                        // the header past its own height.
                        mHeaderView.setPadding(0, (int)(tempY - mStartY) / RATIO
                                - mHeaderViewHeight, 0, 0);
                    }

                }

                break;

            case MotionEvent.ACTION_UP:                                                 // 手指放开时的操作
                if (mHeadState == HEADER_REFRESHING)
                    break;

                // Lifting before the threshold cancels; the finished state slides the partly shown
                // header away.
                if (mHeadState == HEADER_PULL_TO_REFRESH) {
                    mHeadState = HEADER_REFRESHED_FINISH;
                    showHeaderViewByState();
                }

                if (mHeadState == HEADER_RELEASE_TO_REFRESH) {
                    // The refreshing state sets padding 0, so the later closing animation has to
                    // cover the full height.
                    headerFinishTranslteDistance = -(mHeaderViewHeight);
                    mHeadState = HEADER_REFRESHING;                                     // 释放手指后，选择刷新状态
                    showHeaderViewByState();
                    // The listener runs after the header shows its refreshing state; the caller
                    // answers later with onRefreshComplete.
                    onRefreshing();                                                     // 正式开始刷新操作
                }
                break;

            default:
                break;
        }

        // Every event still reaches ListView, so scrolling and clicks keep working.
        return super.onTouchEvent(ev);
    }

    /* Footer方法 */

    /**
     * 设置Footer资源
     * @param layoutId
     * @param progressId
     * @param tipId
     */
    public void setFooterResourse(
            int layoutId,
            int progressId,
            int tipId){

        this.footerViewId = layoutId;
        this.footerProgressId = progressId;
        this.footerTipTvId = tipId;
        setFooterView();            // 设置底部加载
    }

    private void setFooterView(){

        mFooterView = (LinearLayout) mInflater.inflate(footerViewId, null);
        footerProgressBar = ((ProgressBar) mFooterView.findViewById(footerProgressId));
        footerTipTv = (TextView) mFooterView
                .findViewById(footerTipTvId);
        // The footer row is the last entry counted in onScroll's totalItemCount.
        addFooterView(mFooterView);

        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 条件：能加载，是刷新下不正在刷新状态，footer内没有"没有更多可加载"的提示
                if (!canLoadMore || (canRefresh && mHeadState == HEADER_REFRESHING))
                    return;

                if (footerNoMoreCanLoad)
                    return;

                // The state is set to loading before the callback, so a scroll-state change during
                // the load does not start another one from onScrollStateChanged.
                mFooterState = FOOTER_LOADING;
                showFooterViewByState();
                onLoadMore();
            }
        });

        // The initial state is load-finished, but it is not shown until a scroll to the bottom or
        // a completed load.
        mFooterState = FOOTER_LOAD_MORE_FINISH;
    }

    private void showFooterViewByState(){
        switch (mFooterState) {
            case FOOTER_LOADING:                                                    // 正在加载更多数据
                // Cancels a pending hide so the footer stays visible while loading.
                hideFooterViewHandler.removeMessages(0);
                mFooterView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.VISIBLE);
                footerTipTv.setText(footerLoadMoreTip);
                break;

            case FOOTER_LOAD_MORE_FINISH:                                           // 加载完成，点击加载
                mFooterView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // The tip depends on the mode: auto-load shows footerAutoLoadMoreFinishTip, and
                // tap-to-load shows footerLoadMoreFinishTip.
                footerTipTv.setText(footerUseAutoLoadMore
                        ? footerAutoLoadMoreFinishTip
                        : footerLoadMoreFinishTip);

                // Any earlier hide is replaced, so the footer disappears footerNoMoreTipDelayTime
                // after the latest call, 3000 ms by default.
                hideFooterViewHandler.removeMessages(0);
                hideFooterViewHandler.sendEmptyMessageDelayed(0, footerNoMoreTipDelayTime);
                break;

            case FOOTER_NO_MORE_DATA:                                               // 没有更多可以加载的
                // 操作和“加载完成，点击加载”状态的处理是相同的
                mFooterView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                footerTipTv.setText(footerNoMoreCanLoadTip);

                hideFooterViewHandler.removeMessages(0);
                hideFooterViewHandler.sendEmptyMessageDelayed(0, footerNoMoreTipDelayTime);
                break;

            default:
                break;
        }
    }

    private void onLoadMore(){
        if(myLoadMoreListener != null)
            myLoadMoreListener.OnLoadMore();
    }

    /**
     * 设置“加载完成”的接口
     */
    public void onLoadMoreComplete() {
        mFooterState = FOOTER_LOAD_MORE_FINISH;
        showFooterViewByState();
    }

    public void setFooterNoMoreDataWillBeLoadFlag(){
        // The flag is set before the state is shown; it blocks footer clicks and scroll-end loads
        // until onRefreshComplete clears it.
        this.footerNoMoreCanLoad = true;
        mFooterState = FOOTER_NO_MORE_DATA;
        showFooterViewByState();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Returns at once when the data is used up or a load is running, so a scroll cannot start
        // a second load while one is in flight.
        if (footerNoMoreCanLoad || mFooterState == FOOTER_LOADING)
            return;
        else if (canLoadMore) {
            // mLastItemIndex equals mItemCount exactly when the footer row is on screen; see
            // onScroll.
            if (mLastItemIndex == mItemCount
                    && scrollState == OnScrollListener.SCROLL_STATE_IDLE
                    && mFooterState != FOOTER_LOADING) {                                // 到达底部后停留

                // While a refresh runs, the footer is hidden instead of loading.
                if (canRefresh && mHeadState == HEADER_REFRESHING) {
                    mFooterView.setVisibility(View.GONE);                                   // 隐藏FooterView界面
                }else if (footerUseAutoLoadMore){                                       // 自动加载更多——加载操作
                    mFooterState = FOOTER_LOADING;
                    onLoadMore();
                    showFooterViewByState();
                }else{                                                                  // 设置成手动加载，修改底部状态为"点击加载"
                    mFooterState = FOOTER_LOAD_MORE_FINISH;
                    showFooterViewByState();
                }
            }
        }else{
            // 不能加载更多时，隐藏并移除FooterView
            mFooterView.setVisibility(View.GONE);
            // Runs on every scroll-state change while load-more is off, so the footer is removed
            // the first time the user scrolls.
            this
                    .removeFooterView(mFooterView);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        this.mFirstItemIndex = firstVisibleItem;
        // Both values drop 2, so last equals count exactly when first plus visible equals total,
        // meaning the final row, the footer, is on screen. Example: a header, 10 rows and a footer
        // give total 12; with first 5 and visible 7, last is 10 and count is 10.
        this.mLastItemIndex = firstVisibleItem + visibleItemCount - 2;
        this.mItemCount = totalItemCount - 2;
    }

    /**
     * This is an overload, not an override: only calls whose argument type is BaseAdapter come
     * here, and they set the header time before handing the adapter to ListView.
     */
    public void setAdapter(BaseAdapter adapter) {

        // Throws when setHeaderResourse was not called and headerTimeTv is null; the exception is
        // logged and the adapter is still set.
        try {
            // 设置头刷新的时间
            headerTimeTv.setText(getNewDate());
        }
        catch (Exception e) {
            LogUtils.e(e.toString());
        }


        super.setAdapter(adapter);
    }

    /**
     * 获取系统的日期<br>
     */
    private String getNewDate() {
        // A new SimpleDateFormat is built from the current pattern on each call, so
        // setHeaderTimeDateFormat takes effect at the next update; Locale.CHINA fixes the
        // formatting locale.
        return headerTimeTip + new SimpleDateFormat(headerTimeDateFormat, Locale.CHINA).format(
                new Date());
    }

}
