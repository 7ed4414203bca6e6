/* Stand-in for OpenImage (com.flyjingfish.openimagelib), which no registry serves: only the members this
 * project calls. A full-screen image viewer: the images page left and right from the clicked one, loaded
 * with Glide, with "n/total" under them; a tap closes it. */
package com.flyjingfish.openimagelib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.flyjingfish.openimagelib.enums.MediaType;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the image list, start index and page transformers through chained setters, then on show
 * opens a full-screen Dialog with a ViewPager of Glide-loaded images and an n/total counter.
 * Nothing opens when the list is empty, and the start page is clamped into range: clickPosition 9
 * with 4 images opens page 4/4.
 */
public final class OpenImage {
    private final Context context;
    private final List<String> urls = new ArrayList<>();
    private int clickPosition;
    private final List<ViewPager2.PageTransformer> pageTransformers = new ArrayList<>();

    private OpenImage(Context context) {
        this.context = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    /** The clicked view is not animated from: the viewer simply opens. */
    public OpenImage setNoneClickView() {
        return this;
    }

    /**
     * This stub ignores the media type and loads every entry as an image through Glide, whereas
     * the library can also play entries marked as video.
     */
    public OpenImage setImageUrlList(List<String> imageUrlList, MediaType mediaType) {
        urls.clear();
        if (imageUrlList != null) urls.addAll(imageUrlList);
        return this;
    }

    public OpenImage setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        return this;
    }

    /** Each transformer is applied, in order, to every page as the pager scrolls. */
    public OpenImage addPageTransformer(ViewPager2.PageTransformer... transformers) {
        for (ViewPager2.PageTransformer transformer : transformers) pageTransformers.add(transformer);
        return this;
    }

    public void show() {
        if (urls.isEmpty()) return;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image);
                Glide.with(context).load(urls.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (!pageTransformers.isEmpty()) {
            pager.setPageTransformer(false, (page, position) -> {
                for (ViewPager2.PageTransformer transformer : pageTransformers) transformer.transformPage(page, position);
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + urls.size());
            }
        });
        int start = Math.max(0, Math.min(clickPosition, urls.size() - 1));
        pager.setCurrentItem(start, false);
        counter.setText((start + 1) + "/" + urls.size());
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        root.addView(pager);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        counterParams.bottomMargin = (int) (32 * context.getResources().getDisplayMetrics().density);
        root.addView(counter, counterParams);
        dialog.setContentView(root);
        dialog.show();
    }
}
