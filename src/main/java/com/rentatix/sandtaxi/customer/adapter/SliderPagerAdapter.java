/*
 * Pages a ViewPager through slider entries, and each page pairs an image resource with a caption.
 * The pager asks instantiateItem to build and attach a page for a position. It uses
 * isViewFromObject to match the returned key to a view, and it calls destroyItem to detach the
 * page once it scrolls away. The page view itself serves as that key, so all three methods agree.
 */
package com.rentatix.sandtaxi.customer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.custom.CustomFontTextView;
import com.rentatix.sandtaxi.customer.models.LoginSliderModel;

import java.util.ArrayList;

public class SliderPagerAdapter extends PagerAdapter {

    Context context;
    private LayoutInflater layoutInflater;
    ArrayList<LoginSliderModel> loginSliderModels;
    public SliderPagerAdapter(Context context,ArrayList<LoginSliderModel> loginSliderModels) {

        this.context =context;
        this.loginSliderModels =loginSliderModels;

    }
    @Override
    public int getCount() {
        // The page count is taken from the list each time, so it follows changes to the caller's
        // list.
        return loginSliderModels.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView =null;
        // The inflater is looked up from the context again for each page and kept in the field.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            itemView = layoutInflater.inflate(R.layout.layout_slider, container, false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.im_slider);
            // getSliderImage is passed to setImageResource, so it must return a drawable resource
            // id.
            imageView.setImageResource(loginSliderModels.get(position).getSliderImage());
            CustomFontTextView textView = (CustomFontTextView) itemView.findViewById(R.id.tv_slider);
            textView.setText(loginSliderModels.get(position).getSliderText());
            // The page is attached here because the pager does not add the returned object to the
            // container itself.
            container.addView(itemView);
        }catch (Exception e) {
            // If inflating or binding throws, null is returned in place of a view.
            itemView = null;
        }
        return itemView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so this cast recovers it for
        // removal.
        container.removeView((View) object);

    }

}
