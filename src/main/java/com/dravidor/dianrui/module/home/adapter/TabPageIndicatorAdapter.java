/*
 * Feeds a tabbed pager with one BuyInfoFragment per entry in categories and titles each tab with
 * that category's name. Fragments are cached in fragmentMap by classify id, so a repeat request
 * for the same category returns the same instance.
 */
package com.dravidor.dianrui.module.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.BuyInfoTopResponse;
import com.dravidor.dianrui.module.home.ui.BuyInfoFragment;

import java.util.HashMap;
import java.util.List;

public class TabPageIndicatorAdapter extends FragmentPagerAdapter {
    public HashMap<String,BuyInfoFragment> fragmentMap =new HashMap<String,BuyInfoFragment>();//避免重复机制
    /**
     * Callers assign this directly; while it is null the pager has no pages.
     */
    public List<BuyInfoTopResponse> categories;

    public TabPageIndicatorAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // The cache key is the classify id as a string, so two categories with the same id
            // share one fragment.
            if (fragmentMap.get(""+categories.get(position).getClassify_id()) == null) {
                BuyInfoFragment fragment= new BuyInfoFragment();

                Bundle bundle = new Bundle();
                if(categories!=null){
                    // The fragment receives its category as the Categoryid string argument.
                    bundle.putString("Categoryid", ""+categories.get(position).getClassify_id());
                }else{
                    bundle.putString("arg", "");
                }
                fragment.setArguments(bundle);
                fragmentMap.put(""+categories.get(position).getClassify_id(), fragment);
                return fragment;
            } else {
                return fragmentMap.get(""+categories.get(position).getClassify_id());
            }
        } catch (Exception e) {
            // Any failure, including a position outside categories or categories still being null,
            // is logged and yields null.
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    @Override
    public int getCount() {
        if(categories!=null){
            return categories.size();
        }else {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        try {
            if(categories!=null){
                return categories.get(position).getName();
            }else{
                return "";
            }
        } catch (Exception e) {
            // An out-of-range position gives an empty title instead of throwing.
            LogUtils.e(e.getMessage());
            return "";
        }
    }

}
