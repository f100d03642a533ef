/*
 * Supplies the view-ad framework with its banner parts. Index 5 yields a BannerAdapter and any
 * other index yields null. Every holder it creates is a BannerHolder, the type that BannerAdapter
 * casts holders to when it attaches them.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import app.adapters.BannerAdapter;

import viewads.AdInfo;
import viewads.AdManager;
import viewads.AdViewHolder;
import viewads.BaseAdProvider;

public class AdProvider extends BaseAdProvider {
    @Override
    public AdInfo createAdapter(Context context, int index, String unitId, boolean isInit) {
        switch (index) {
        case 5:
            return new BannerAdapter(context, unitId);
        }
        return null;
    }

    @Override
    public AdViewHolder createHolder(AdManager session, View root, boolean canShow) {
        return new BannerHolder(session, root, canShow);
    }
}
