/*
 * RxJava observer for the splash screen's server fetch. Each ServerResponse is split into channel,
 * movie, series and on-demand lists, each passed to its own view model's insert, and the response
 * then goes to handleServerResponse. An error is logged and the activation layout is shown again.
 * onSubscribe and onComplete do nothing.
 */
package com.quarovel.clientetvplay.activities;

import android.util.Log;
import android.view.View;

import com.quarovel.clientetvplay.data.ServerResponse;
import com.seven.sevenxapp.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SplashScreenSubscriber implements Observer<ServerResponse> {
        final SplashScreen splashScreen;

        SplashScreenSubscriber(SplashScreen s) {
            splashScreen = s;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ServerResponse data) {
            // All four inserts are issued before handleServerResponse, so the lists are handed off
            // before the splash screen reacts to the response.
            splashScreen.channelViewModel.insert(data.getChannels());
            splashScreen.movieViewModel.insert(data.getMovies());
            splashScreen.seriesViewModel.insert(data.getSeries());
            splashScreen.onDemandViewModel.insert(data.getOnDemand());
            splashScreen.handleServerResponse(data);
        }

        @Override
        public void onError(Throwable e) {
            Log.e("error m", "The data could not be loaded", e);
            // The activation form comes back, so the user can sign in again.
            splashScreen.showToast(splashScreen.getString(R.string.data_load_failed));
            splashScreen.loginLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onComplete() {

        }
}
