/*
 * Drains the phone's queue of imported activities to the server. upload loads the queue once,
 * builds the account's device list once, and feeds each activity in order to uploadActivity. That
 * method maps the row to the network model and may borrow an id from an activity already stored.
 * It creates or updates depending on whether an id is set, then swaps the queued row for the
 * server's copy. The class holds only its collaborators and keeps no state between calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.log.Logger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads, one after another, the activities waiting on the phone (the activity imports a sync
 * saved), each paired with the account's device that recorded it. Once Linkdata has taken one,
 * its waiting copy is removed and the copy Linkdata returned is stored in its place.
 */
public final class ActivityUploadAndMergeImpl implements ActivityUploadAndMerge {
    public final Context context;
    public final DatabaseActivitiesManager databaseActivitiesManager;
    public final LinkdataRepository linkdataRequestsManager;
    public final DatabaseDeviceManager databaseDeviceManager;
    public final AccountProvider preferenceAccountManager;
    public final DatabaseUserManager databaseUserManager;

    public ActivityUploadAndMergeImpl(Context context, DatabaseActivitiesManager databaseActivitiesManager, LinkdataRepository linkdataRequestsManager, DatabaseDeviceManager databaseDeviceManager, AccountProvider preferenceAccountManager, DatabaseUserManager databaseUserManager) {
        this.context = context;
        this.databaseActivitiesManager = databaseActivitiesManager;
        this.linkdataRequestsManager = linkdataRequestsManager;
        this.databaseDeviceManager = databaseDeviceManager;
        this.preferenceAccountManager = preferenceAccountManager;
        this.databaseUserManager = databaseUserManager;
    }

    @Override
    public Completable upload() {
        Logger.debug("ActivityUploadAndMergeImpl", "upload");
        // The queue arrives as one list. An empty list gives an empty stream, so the Completable
        // finishes at once with nothing sent.
        return databaseActivitiesManager.getAllImportActivities()
                .flatMapCompletable(waiting -> {
                    // Built when the queue has loaded and shared by every activity in it, so
                    // devices are read once per upload rather than once per activity.
                    List<UserDevice> userDevices = getUserDevices();
                    // One upload at a time: the first failure stops the rest, which stay waiting
                    // for the next sync.
                    return Observable.fromIterable(waiting)
                            .concatMapCompletable(activity -> uploadActivity(activity, userDevices));
                });
    }

    /**
     * OnMove watches go through the same upload: their activities wait on the phone like the
     * others.
     */
    @Override
    public Completable uploadOnMove() {
        Logger.debug("ActivityUploadAndMergeImpl", "uploadOnMove");
        return upload();
    }

    public final List<UserDevice> getUserDevices() {
        List<UserDevice> userDevices = new ArrayList<>();
        // Only the devices of the account's current user id are listed, each converted to the
        // network device shape.
        for (DatabaseUserDevice databaseDevice : databaseDeviceManager.getPhysicalDevices(preferenceAccountManager.getUserLdid())) {
            userDevices.add(LinkdataMapper.INSTANCE.toUserDevice(databaseDevice));
        }
        return userDevices;
    }

    /**
     * A day already uploaded keeps its Linkdata id (the one a merge with the stored day gave it,
     * or that of the stored copy Linkdata returned for that day): it is updated there, not posted
     * again.
     */
    public final Completable uploadActivity(IDatabaseActivityLinkdata waiting, List<UserDevice> userDevices) {
        IActivityLinkdata activity = ActivityDatabaseMapper.INSTANCE.fromDatabase(waiting);
        // Only an activity with sport id 402 and no id yet looks up what is already stored at its
        // start date. Every other activity gets an empty list, so the loop below changes nothing
        // for it.
        Single<List<IDatabaseActivityLinkdata>> storedThatDay = activity.getSportId() == 402 && TextUtils.isEmpty(activity.getId())
                ? databaseActivitiesManager.getActivitiesInInterval(activity.getStartDate(), activity.getStartDate())
                : Single.just(new ArrayList<>());
        return storedThatDay
                .flatMap(stored -> {
                    // If several stored activities have sport 402, each one overwrites the id, so
                    // the last in the stored list wins. A list with no match leaves the id empty.
                    for (IDatabaseActivityLinkdata day : stored) {
                        if (ActivityDatabaseMapper.INSTANCE.fromDatabase(day).getSportId() == 402) {
                            activity.setId(day.getId());
                        }
                    }
                    // An id that TextUtils sees as null or empty means create, and any other id
                    // means an update of that server record. Example: a new 402 activity with one
                    // stored 402 match takes that match's id and is sent as an update.
                    return TextUtils.isEmpty(activity.getId()) ? linkdataRequestsManager.pairActivityWithDevice(activity, userDevices)
                            : linkdataRequestsManager.updateActivityWithDevice(activity, userDevices);
                })
                .flatMapCompletable(pair -> {
                    // The pair holds the server's copy first and the uploaded activity second.
                    IActivityLinkdata uploaded = pair.getFirst();
                    Logger.debug("ActivityUploadAndMergeImpl", "uploaded " + uploaded.getId());
                    // Reached only after the server has answered. A failed request never gets
                    // here, so its queued row is left in place.
                    databaseActivitiesManager.deletePostLinkdata(waiting);
                    return databaseActivitiesManager.saveLinkdata(ActivityDatabaseMapper.INSTANCE.toDatabase(uploaded));
                });
    }
}
