/*
 * Exposes an asset as an InputStream. The constructor hands the AssetManager and path to
 * BaseFetcher, open opens the path through AssetManager.open, close closes that stream, and
 * getDataClass reports InputStream.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends BaseFetcher<InputStream> {

    public AssetStreamFetcher(AssetManager assets, String assetPath) {
        super(assets, assetPath);
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public InputStream open(AssetManager assets, String assetPath) throws IOException {
        return assets.open(assetPath);
    }
}
