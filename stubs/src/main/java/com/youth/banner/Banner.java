// Stand-in for Banner 1.x (com.youth.banner.Banner, youth5201314; Maven Central serves only 2.x,
// without loader.ImageLoader): shows one image page at a time with its title, drawn by the given
// ImageLoader, turns the page every delay while auto-playing, and tells the listener which page was
// tapped.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page at a time in a single ImageView, made again on each start(), with a title strip
 * along the bottom; pages change only on the auto-play timer, unlike Banner 1.x, which pages
 * through a ViewPager the user can also swipe and draws a page indicator.
 */
public class Banner extends FrameLayout {
    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final TextView titleView;
    private ImageView imageView;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = 1;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int current;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1 && autoPlay) {
                showPage((current + 1) % images.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x44000000);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(v -> {
            if (listener != null && !images.isEmpty()) {
                listener.OnBannerClick(current);
            }
        });
    }

    /**
     * The style is stored but never read, so it changes nothing here; Banner 1.x uses it to choose
     * its indicator and title layout.
     */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images.clear();
        this.images.addAll(images);
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the first page and, when auto-playing, turns the pages. */
    public Banner start() {
        handler.removeCallbacks(turnPage);
        if (imageView != null) {
            removeView(imageView);
            imageView = null;
        }
        if (imageLoader != null) {
            imageView = imageLoader.createImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (!images.isEmpty()) {
            showPage(0);
        }
        if (autoPlay && images.size() > 1) {
            handler.postDelayed(turnPage, delayTime);
        }
        return this;
    }

    private void showPage(int position) {
        current = position;
        if (imageView != null) {
            imageLoader.displayImage(getContext(), images.get(position), imageView);
        }
        titleView.setText(position < titles.size() ? titles.get(position) : null);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
