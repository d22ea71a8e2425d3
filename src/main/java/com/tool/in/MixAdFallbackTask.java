package com.tool.in;

import android.view.View;

import com.tool.R;
import com.tool.ui.view.ChargeLinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import side.sdk.core.InterstitialHelper;

public final class MixAdFallbackTask implements Function0<Unit> {
    public final String sceneId;
    public final Ref.BooleanRef adNotShown;
    public final PowerActivity activity;

    public MixAdFallbackTask(String sceneId, Ref.BooleanRef adNotShown, PowerActivity activity) {
        this.sceneId = sceneId;
        this.adNotShown = adNotShown;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        InterstitialHelper chargeHelper = PowerActivity.getChargeHelper(activity);
        if (chargeHelper != null) {
            chargeHelper.show(activity, sceneId, false, false,
                    isLoaded -> {
                        activity.findCachedViewById(R.id.layout_loading).setVisibility(View.GONE);
                        ((ChargeLinearLayout) activity.findCachedViewById(R.id.charge_list)).resume();
                        return Unit.INSTANCE;
                    },
                    () -> {
                        activity.findCachedViewById(R.id.layout_loading).setVisibility(View.GONE);
                        adNotShown.element = false;
                        return Unit.INSTANCE;
                    });
        }
    }
}
