/*
 * Downloads the image assets of an announcement's first item, one Observable per asset, and
 * records each fetched asset's path in AnnouncementAssetsStore. downloadAssets gets the
 * observables from createAssetDownloads, which calls createAssetDownload for each asset. Each
 * subscription starts an AssetFetcher request, and its callback stores the path through Clock.post
 * before emitting. When all downloads complete, the status is set to 1; on an error it is set to
 * 2. Both results are written to the store on TaskRunner.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import com.instabug.library.model.AssetEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class AnnouncementAssetDownloader {

    /**
     * Holds the asset to fetch and the id that is stored with its path.
     */
    private static class AssetDownloadOnSubscribe implements ObservableOnSubscribe<AssetEntity> {
        private final AnnouncementAsset asset;
        private final long announcementId;

        AssetDownloadOnSubscribe(AnnouncementAsset asset, long announcementId) {
            this.asset = asset;
            this.announcementId = announcementId;
        }

        @Override
        public void subscribe(ObservableEmitter<AssetEntity> emitter) {
            // Without a context no request is made, and the emitter receives no event.
            if (ContextHolder.getContext() == null) {
                return;
            }

            // A null URL also leaves the emitter without any event.
            if (asset.getUrl() != null) {
                AssetFetcher.fetch(
                        AssetFetcher.createAssetEntity(ContextHolder.getContext(), asset.getUrl(), AssetEntity.AssetType.IMAGE),
                        new AssetRequestCallback(this, emitter)
                );
            }
        }

        private static class AssetRequestCallback implements AssetFetcher.Callback {
            private final AssetDownloadOnSubscribe parent;
            private final ObservableEmitter<AssetEntity> emitter;

            AssetRequestCallback(AssetDownloadOnSubscribe parent, ObservableEmitter<AssetEntity> emitter) {
                this.parent = parent;
                this.emitter = emitter;
            }

            @Override
            public void onError(Throwable e) {
                // An error that arrives after disposal is only logged and not delivered.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                } else {
                    Logger3.error("IBG-Surveys", "Assets Request got error: " + e);
                }

            }

            @Override
            public void onAssetReady(AssetEntity asset) {
                // The store insert and the emissions run inside the posted runnable, not in this
                // callback.
                Clock.post(new AssetCopyRunnable(this, asset));
            }

            private static class AssetCopyRunnable implements Runnable {
                private final AssetRequestCallback callback;
                private final AssetEntity entity;

                AssetCopyRunnable(AssetRequestCallback callback, AssetEntity entity) {
                    this.callback = callback;
                    this.entity = entity;
                }

                @Override
                public void run() {
                    // The path is recorded before the asset is emitted, so the row exists when
                    // downstream sees it. Each subscription emits at most one asset and then
                    // completes.
                    AnnouncementAssetsStore.insertAsset(
                            callback.parent.announcementId,
                            callback.parent.asset.getId(),
                            entity.b().getPath()
                    );
                    callback.emitter.onNext(entity);
                    callback.emitter.onComplete();
                }
            }

        }
    }

    public static Observable<AssetEntity> createAssetDownload(long announcementId, AnnouncementAsset asset) {

        return Observable.create(new AssetDownloadOnSubscribe(asset, announcementId));
    }

    /**
     * Returns null when the item has no asset list. Assets with a null or empty URL are skipped,
     * so the result may be empty. The item's id, not the announcement's, is the id stored with
     * each asset.
     */
    public static List<Observable<AssetEntity>> createAssetDownloads(AnnouncementItem slide) {
        if (slide.getAssets() == null) {
            return null;
        }

        List<Observable<AssetEntity>> downloads = new ArrayList<>(slide.getAssets().size());

        for (int i = 0; i < slide.getAssets().size(); i++) {
            AnnouncementAsset asset = (AnnouncementAsset) slide.getAssets().get(i);
            if (asset.getUrl() != null && !asset.getUrl().equals("")) {
                downloads.add(createAssetDownload(slide.getId(), asset));
            }
        }
        return downloads;
    }

    public static void downloadAssets(final Announcement announcement) {
        Logger3.debug("IBG-Surveys", "downloading announcement assets for: " + announcement.getId());

        List<Observable<AssetEntity>> downloads = null;

        if (announcement.getItems() != null) {
            // Only the first item is downloaded. A non-null but empty item list makes get(0)
            // throw.
            downloads = createAssetDownloads((AnnouncementItem) announcement.getItems().get(0));
        }

        if (downloads == null) {
            return;
        }

        Observable.y(downloads).a(new mv1<AssetEntity>() {
            @Override
            public void onComplete() {
                Logger3.debug("IBG-Surveys", "downloading announcement " + announcement.getId() + " assets completed");
                // Only success updates the in-memory status; the stored status is written on
                // TaskRunner.
                announcement.setAssetsStatus(1);
                TaskRunner.run(new Runnable() {
                    @Override
                    public void run() {
                        AnnouncementAssetsStore.updateAssetsStatus(announcement.getId(), 1);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Logger3.error("IBG-Surveys", "downloading announcement " + announcement.getId() + " assets failed");
                TaskRunner.run(new Runnable() {
                    @Override
                    public void run() {
                        // Failure stores status 2 but leaves the announcement object's own status
                        // unchanged.
                        AnnouncementAssetsStore.updateAssetsStatus(announcement.getId(), 2);
                    }
                });
            }

            @Override
            public void onNext(AssetEntity value) {
                // Runs once for each asset emitted.
                Logger3.debug("IBG-Surveys", "downloading announcement " + announcement.getId() + " asset started");
            }
        });
    }
}
