/*
 * Shows a list of image URLs full screen in a pager, starting at a given position with a page
 * counter, and closes when any image is tapped. newInstance copies the list into the argument
 * bundle, and onCreateView reads it back. onCreateView builds a pager adapter that creates one
 * Fresco image view per page and keeps the counter in step with the selected page.
 */
package com.meltazo.lblcus.module.product.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltazo.lblcus.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看大图：从 index 张开始左右滑动，点击图片关闭
 */
public class ShowBigPicFragment extends DialogFragment {

    public static ShowBigPicFragment newInstance(List<String> pics, int index) {
        Bundle args = new Bundle();
        // putStringArrayList needs an ArrayList, so the given list is copied into one; pics must
        // not be null.
        args.putStringArrayList("pics", new ArrayList<>(pics));
        args.putInt("index", index);
        ShowBigPicFragment fragment = new ShowBigPicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen theme without a title bar makes the dialog cover the whole screen on a
        // black background.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_big_pic, container, false);
        final List<String> pics = getArguments().getStringArrayList("pics");
        final TextView tv_index = (TextView) view.findViewById(R.id.tv_index);
        ViewPager vp_pics = (ViewPager) view.findViewById(R.id.vp_pics);
        vp_pics.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own view, as returned by instantiateItem, so
                // comparing identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView draweeView = new SimpleDraweeView(container.getContext());
                // FIT_CENTER shows the whole image scaled to fit while keeping its aspect ratio.
                draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                draweeView.setImageURI(pics.get(position));
                draweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissAllowingStateLoss();
                    }
                });
                // The adapter must add the view to the container itself; ViewPager only keeps the
                // object that is returned.
                container.addView(draweeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return draweeView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that the pager drops are removed here, so only the pages it keeps hold
                // image views.
                container.removeView((View) object);
            }
        });
        vp_pics.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: position 0 of 5 pictures reads 1/5.
                tv_index.setText((position + 1) + "/" + pics.size());
            }
        });
        int index = getArguments().getInt("index");
        vp_pics.setCurrentItem(index);
        // Selecting the start page does not dispatch onPageSelected when it is already the current
        // page, as with index 0, so the counter is also set directly. For example, index 2 of 4
        // pictures shows 3/4.
        tv_index.setText((index + 1) + "/" + pics.size());
        return view;
    }
}
