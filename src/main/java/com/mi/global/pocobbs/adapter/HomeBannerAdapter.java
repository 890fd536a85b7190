/*
 * Feeds banner image pages to a ViewPager. setData turns each banner in the model into a rounded,
 * center-cropped image view loaded by Coil. It stores an extra copy of the last banner in front
 * and of the first at the end, so n banners give n+2 pages. Each page view is its own key:
 * instantiateItem adds the stored view to the container and destroyItem removes it. A tap opens
 * the banner link and, when a pager was given, reports the pager's current position to
 * TrackManager.
 */
package com.mi.global.pocobbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.model.BannerListModel;
import com.mi.global.pocobbs.utils.LinkManager;
import com.mi.global.pocobbs.utils.ScreenUtil;
import com.mi.global.pocobbs.utils.TrackManager;
import com.mi.global.pocobbs.utils.talkBack.TalkBackViewExKt;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HomeBannerAdapter extends PagerAdapter {
    final Context context;
    /**
     * May be null; it is read only on a banner tap, to report the current page.
     */
    private final ViewPager viewPager;
    /**
     * The page views, in the order the pager shows them. setData clears and refills this
     * caller-supplied list, so it must be mutable.
     */
    private final List<View> dataList;

    public HomeBannerAdapter(Context context, ViewPager viewPager, List<View> dataList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.context = context;
        this.viewPager = viewPager;
        this.dataList = dataList;
    }

    // Bit 1 of mask drops the pager, bit 2 selects a fresh empty list.
    public HomeBannerAdapter(Context context, ViewPager pager, List list, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : pager, (mask & 4) != 0 ? new ArrayList() : list);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // The view is added as stored, so it must not still have a parent; destroyItem takes it
        // out again.
        View view = dataList.get(position);
        container.addView(view);
        return view;
    }

    /**
     * @param container ViewPager
     * @param position  页面
     * @param object    相当于instantiateItem()方法返回的key值，判断页面是否由该key值产生
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so after setData the pager rebuilds its pages from the
        // new views.
        return POSITION_NONE;
    }

    /**
     * @param view   当前的view，即instantiateItem方法返回的view
     * @param object 即instantiateItem方法返回的key值，判断页面是否由该key值产生
     * @return 是否相同
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    public final void setData(BannerListModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        BannerListModel.Data payload = data.getData();
        List<BannerListModel.Data.Banner> bannerData = payload.getBanner_list();
        // A null or empty banner list returns early, keeping the current pages and notifying
        // nothing.
        if (bannerData == null || bannerData.isEmpty()) {
            return;
        }
        dataList.clear();
        // The last banner is put in front and the first at the end so paging can wrap around.
        BannerListModel.Data.Banner lastBanner = bannerData.get(bannerData.size() - 1);
        dataList.add(createPageView(lastBanner));
        for (BannerListModel.Data.Banner banner : bannerData) {
            dataList.add(createPageView(banner));
        }
        BannerListModel.Data.Banner firstBanner = bannerData.get(0);
        // The copies at both ends are new views from createPageView, each with its own image
        // request and click handler.
        dataList.add(createPageView(firstBanner));
        notifyDataSetChanged();
    }

    private RadiusBorderImageView createPageView(BannerListModel.Data.Banner data) {
        final RadiusBorderImageView imageView = new RadiusBorderImageView(context);
        // The 5 dp corner radius is converted to pixels for this screen.
        imageView.setCornerRadius(ScreenUtil.dp2Px(context, 5));
        imageView.setLayoutParams(new  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = data.getPic_url();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        // No placeholder is set, so the view stays empty until Coil delivers the image.
        requestBuilder.data(url);
        requestBuilder.target(imageView);
        imageLoader.enqueue(requestBuilder.build());
        // The click lambda captures this banner's data, so each page opens its own link.
        imageView.setOnClickListener(view -> onBannerClickBridge(data, this, view));
        TalkBackViewExKt.setTalkBackType(imageView, AppCompatImageView.class, new Function2<View, AccessibilityNodeInfoCompat, Unit>() {

            @Override
            public Unit invoke(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(accessibilityNodeInfoCompat, "info");
                String desc = data.getDesc();
                boolean descBlank;
                // A null desc, or one that is empty or only whitespace, counts as blank.
                if (desc != null && !StringsKt.isBlank(desc)) {
                    descBlank = false;
                } else {
                    descBlank = true;
                }

                // Blank descriptions fall back to the generic str_des_image text, so the page is
                // never announced without a label.
                accessibilityNodeInfoCompat.setContentDescription(descBlank ? HomeBannerAdapter.this.context.getString(R.string.str_des_image) : data.getDesc());
                return Unit.INSTANCE;
            }
        });
        return imageView;
    }

    public static void onBannerClickBridge(BannerListModel.Data.Banner data, HomeBannerAdapter adapter, View view) {
        // Static bridge, so the click lambda only forwards its captured banner and adapter.
        handleBannerClick(data, adapter, view);
    }

    private static void handleBannerClick(BannerListModel.Data.Banner data, HomeBannerAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        String link = data.getLink();
        // The link is opened first; tracking follows only when a pager exists.
        LinkManager.INSTANCE.openLink(adapter.context, link);
        ViewPager pager = adapter.viewPager;
        if(pager != null) {
            // The reported index counts the leading copy, so the first real banner is at position
            // 1 and the wrapped copies at 0 and n+1.
            TrackManager.INSTANCE.viewBanner(adapter.viewPager.getCurrentItem(), link);
        }
    }
}
