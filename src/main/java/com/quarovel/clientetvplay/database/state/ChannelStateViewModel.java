/*
 * Holds a live list of every saved channel state, queried once when the view model is made, and
 * writes single or batched states through the DAO on the caller's thread. ChannelDao.insert reads
 * these rows back when channels are reloaded.
 */
package com.quarovel.clientetvplay.database.state;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.quarovel.clientetvplay.database.AppDatabase;
import com.quarovel.clientetvplay.model.ChannelState;

import java.util.List;

public class ChannelStateViewModel extends AndroidViewModel {

    private final ChannelStateDao channelStateDao;
    private final LiveData<List<ChannelState>> channelStates;

    public ChannelStateViewModel(Application application) {
        super(application);
        channelStateDao = AppDatabase.getInstance(application).channelStateDao();
        channelStates = channelStateDao.getChannelStates();
    }

    public LiveData<List<ChannelState>> getChannelStates() {
        return channelStates;
    }

    public void saveState(ChannelState state) {
        channelStateDao.insert(state);
    }

    public void saveStates(List<ChannelState> states) {
        channelStateDao.insert(states);
    }
}
