package com.quarovel.clientetvplay.activities;

import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.model.ChannelCategory;
import com.quarovel.clientetvplay.model.ChannelState;

import java.util.List;

class CategoryStatusObserver implements Observer<List<ChannelState>> {
        final SplashScreen splashScreen;
        final List packages;
        CategoryStatusObserver(SplashScreen s, List<ChannelCategory> channelCategories) {
            splashScreen = s;
            packages = channelCategories;
        }

        /**
         * Copies position and lock from type-2 states onto categories with a matching id. With a
         * null list, categories are inserted unchanged. The insert runs on every emission.
         * Then the main menu opens.
         */
        @Override
        public void onChanged(List<ChannelState> list) {
            if(list != null) {
                for (ChannelState channelState : list) {
                    for (ChannelCategory channel : (List<ChannelCategory>) packages) {
                        if(channelState.getId().equals(channel.getId())) {
                            if(channelState.getType() == 2) {
                                channel.setPosition(channelState.getPosition());
                                channel.setLocked(channelState.isLocked());
                            }
                        }
                    }
                }
            }
            splashScreen.packageViewModel.insert(packages);
            splashScreen.openMenu();
        }
}
