/*
 * Serves the live screen the channels of the chosen package, plus all channels and the catch-up
 * subset, from the database. The package list follows packageId through switchMap, so loadChannels
 * swaps the query and observers of getChannels get the new package's rows without subscribing
 * again. clearChannels points it at an empty list instead. saveChannel and insert write straight
 * through the DAO on the calling thread.
 */
package com.quarovel.clientetvplay.database.channel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.quarovel.clientetvplay.database.AppDatabase;
import com.quarovel.clientetvplay.model.Channel;

import java.util.Collections;
import java.util.List;

public class ChannelViewModel extends AndroidViewModel {

    private final ChannelDao channelDao;
    /**
     * Starts with no value, so getChannels emits nothing until loadChannels or clearChannels is
     * first called.
     */
    private final MutableLiveData<String> packageId = new MutableLiveData<>();
    private final LiveData<List<Channel>> channels;
    private LiveData<List<Channel>> allChannels;
    private LiveData<List<Channel>> vodChannels;

    public ChannelViewModel(Application application) {
        super(application);
        channelDao = AppDatabase.getInstance(application).channelDao();
        // No package: the current list is empty.
        channels = Transformations.switchMap(packageId, id -> id == null
                ? new MutableLiveData<>(Collections.<Channel>emptyList())
                : channelDao.getChannels(id));
    }

    public void loadChannels(String packageId) {
        // LiveData.setValue must be called on the main thread.
        this.packageId.setValue(packageId);
    }

    /**
     * The channels of the package last loaded.
     */
    public LiveData<List<Channel>> getChannels() {
        return channels;
    }

    /**
     * Empties the current list; the stored channels stay.
     */
    public void clearChannels() {
        packageId.setValue(null);
    }

    public LiveData<List<Channel>> getAllChannels() {
        // The query is made on first call and the same LiveData is returned afterwards.
        if (allChannels == null) {
            allChannels = channelDao.getAllChannels();
        }
        return allChannels;
    }

    public void loadVod() {
        // getVodChannels returns null until this has run once.
        if (vodChannels == null) {
            vodChannels = channelDao.getVodChannels();
        }
    }

    /**
     * The channels that can be played back from the server's archive.
     */
    public LiveData<List<Channel>> getVodChannels() {
        return vodChannels;
    }

    public void saveChannel(Channel channel) {
        channelDao.update(channel);
    }

    public void insert(List<Channel> channels) {
        channelDao.insert(channels);
    }
}
