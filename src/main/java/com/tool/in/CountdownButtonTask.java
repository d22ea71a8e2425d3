package com.tool.in;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tool.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import side.sdk.core.MainHandler;

public final class CountdownButtonTask implements Function0<Unit> {
    public final CharSequence text;
    public final ChargeStateListener listener;

    public CountdownButtonTask(CharSequence text, ChargeStateListener listener) {
        this.text = text;
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        ((Button) listener.activity.findCachedViewById(R.id.btn_charge_sugguest)).setText(text + "（2s）");

        final class Countdown1Task implements Function0<Unit> {
            @Override
            public Unit invoke() {
                invokeBody();
                return Unit.INSTANCE;
            }

            public final void invokeBody() {
                ((Button) listener.activity.findCachedViewById(R.id.btn_charge_sugguest)).setText(text + "（1s）");

                final class Countdown0Task implements Function0<Unit> {
                    @Override
                    public Unit invoke() {
                        invokeBody();
                        return Unit.INSTANCE;
                    }

                    public final void invokeBody() {
                        ((Button) listener.activity.findCachedViewById(R.id.btn_charge_sugguest)).setText(text + "（0s）");
                        listener.activity.findCachedViewById(R.id.layout_loading).setVisibility(View.VISIBLE);

                        final class LoadingTipTask implements Function0<Unit> {
                            @Override
                            public Unit invoke() {
                                invokeBody();
                                return Unit.INSTANCE;
                            }

                            public final void invokeBody() {
                                if (PowerActivity.isInActivity(listener.activity)) return;
                                listener.activity.findCachedViewById(R.id.btn_charge_sugguest).performClick();
                                listener.activity.findCachedViewById(R.id.layout_loading).setVisibility(View.GONE);
                                ((TextView) listener.activity.findCachedViewById(R.id.tv_loading_tip1)).setText("电池过压保护中...");
                                ((TextView) listener.activity.findCachedViewById(R.id.tv_loading_tip2)).setText("需要较长时间，看个精彩的视频吧");
                            }
                        }
                        MainHandler.INSTANCE.postDelayed(2000L, new LoadingTipTask());
                    }
                }
                MainHandler.INSTANCE.postDelayed(1000L, new Countdown0Task());
            }
        }
        MainHandler.INSTANCE.postDelayed(1000L, new Countdown1Task());
    }
}
