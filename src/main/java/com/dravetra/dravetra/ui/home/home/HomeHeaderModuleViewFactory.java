/*
 * Maps integer module type codes to header view classes and builds those views by reflection for a
 * RecyclerView. The static map is filled once when the class loads. createRealView looks up the
 * class for a type and calls its public constructor that takes a Context. It then gives the view
 * full width and content height. Any type with no entry, or any construction that throws, falls
 * back to a ModuleFakeView. createView wraps that result in a view holder.
 */
package com.dravetra.dravetra.ui.home.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.ui.home.HomeHeadView;
import com.dravetra.dravetra.ui.home.ModuleFakeView;
import com.dravetra.dravetra.ui.home.RecyclerViewHolder;
import com.dravetra.dravetra.ui.home.home.view.HomeActivityView;
import com.dravetra.dravetra.ui.home.home.view.HomeBannerView;
import com.dravetra.dravetra.ui.home.home.view.HomeCarouselView;
import com.dravetra.dravetra.ui.home.home.view.HomeChannelView;
import com.dravetra.dravetra.ui.home.home.view.HomeCountDownView;
import com.dravetra.dravetra.ui.home.home.view.HomeLightView;
import com.dravetra.dravetra.ui.home.home.view.HomeMarketBView;
import com.dravetra.dravetra.ui.home.home.view.HomeMarketCView;
import com.dravetra.dravetra.ui.home.home.view.HomeNewInView;
import com.dravetra.dravetra.ui.home.home.view.HomeResourceView;
import com.dravetra.dravetra.ui.home.home.view.HomeScenarioView;
import com.dravetra.dravetra.ui.home.home.view.HomeShopLookView;
import com.dravetra.dravetra.ui.home.home.view.HomeSpaceView;
import com.dravetra.dravetra.ui.home.home.view.HomeSubjectAView;
import com.dravetra.dravetra.ui.home.home.view.HomeSubjectBView;
import com.dravetra.dravetra.ui.home.home.view.HomeSweaterSeasonView;
import com.dravetra.dravetra.ui.home.home.view.HomeTopBannerView;
import com.dravetra.dravetra.ui.home.home.view.HomeVideoView;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class HomeHeaderModuleViewFactory {

    /**
     * Public, static and mutable, so any caller can add or replace entries at runtime. Keys with
     * no entry here, such as 11, 13, 21 and 22, resolve to the placeholder view.
     */
    public static Map<Integer, Class<? extends HomeHeadView>> modules = new HashMap<>();

    static {
        // Insertion order does not matter because lookup is by key, so 20 being put before 19 has
        // no effect. Code 10 is mapped to ModuleFakeView itself, so it is built through the
        // reflective path rather than the null branch below.
        putModules(1,HomeBannerView.class);
        putModules(2,HomeActivityView.class);
        putModules(3,HomeNewInView.class);
        putModules(4,HomeTopBannerView.class);
        putModules(5,HomeChannelView.class);
        putModules(6, HomeResourceView.class);
        putModules(7,HomeSubjectAView.class);
        putModules(8,HomeSubjectBView.class);
        putModules(9,HomeCountDownView.class);
        putModules(10, ModuleFakeView.class);
        putModules(12,HomeVideoView.class);
        putModules(14,HomeShopLookView.class);
        putModules(15, HomeMarketBView.class);
        putModules(16, HomeCarouselView.class);
        putModules(17,HomeLightView.class);
        putModules(18,HomeSpaceView.class);
        putModules(20, HomeMarketCView.class);
        putModules(19, HomeScenarioView.class);
        putModules(23, HomeSweaterSeasonView.class);
    }

    /**
     * For example, type 12 resolves to HomeVideoView and gets MATCH_PARENT by WRAP_CONTENT params,
     * while type 11 has no entry and returns a bare ModuleFakeView without layout params set here.
     */
    public static View createRealView(Context context, int type){
        Class<? extends HomeHeadView> cls = modules.get(type);
        if(cls ==null){
            //当没有匹配的模块时返回一个占位视图
            return  new ModuleFakeView(context);

        }else {
            View view = null;
            try {
                // getConstructor only finds a public constructor whose single parameter is exactly
                // Context. If there is none, NoSuchMethodException is caught below, view stays
                // null, and the placeholder is returned.
                Constructor<? extends HomeHeadView> constructor = cls.getConstructor(Context.class);
                view = (View) constructor.newInstance(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached on every failure in the try block, including constructor exceptions wrapped
            // by newInstance, so callers never receive null.
            return view==null?new ModuleFakeView(context):view;
        }
    }

    /**
     * An instance method that simply delegates to the static builder.
     */
    public RecyclerView.ViewHolder createView(Context context,int type){
        return RecyclerViewHolder.create(context,createRealView(context,type));

    }

    /**
     * A null class is ignored rather than stored. A repeated type code replaces the earlier class
     * because HashMap.put overwrites.
     */
    static void putModules(Integer type, Class cls){
        if(cls!=null)
        modules.put(type,cls);
    }
}
