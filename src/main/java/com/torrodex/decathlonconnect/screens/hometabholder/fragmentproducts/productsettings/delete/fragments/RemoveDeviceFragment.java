/*
 * Shows one step of a device-removal screen: a picture, a title and a subtitle. newInstance packs
 * the three values into the fragment's argument bundle. onCreateView inflates the layout, binds
 * the three views and fills them from those arguments, so the fragment must be built through
 * newInstance or getArguments() is null.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;

import unnamed.BaseFragment;

public class RemoveDeviceFragment extends BaseFragment {

    @BindView(R.id.device_remove_image) public ImageView iv_image;
    @BindView(R.id.device_remove_title) public TextView tv_title;
    @BindView(R.id.device_remove_subtitle) public TextView tv_subtitle;

    /**
     * The step the removal screen shows: its picture, title and subtitle.
     */
    public static RemoveDeviceFragment newInstance(int imageId, String title, String subtitle) {
        // These keys must match the ones read in onCreateView; the argument bundle is kept when
        // the system recreates the fragment, unlike constructor fields.
        Bundle arguments = new Bundle();
        arguments.putInt("BUNDLE_DATA_IMAGE", imageId);
        arguments.putString("BUNDLE_DATA_TITLE", title);
        arguments.putString("BUNDLE_DATA_SUBTITLE", subtitle);
        RemoveDeviceFragment fragment = new RemoveDeviceFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_remove_device, container, false);

        // Binding has to happen before the setters below, which would otherwise hit null fields.
        ButterKnife.bind(this, mainView);

        int imageId = getArguments().getInt("BUNDLE_DATA_IMAGE");
        String title = getArguments().getString("BUNDLE_DATA_TITLE");
        String subtitle = getArguments().getString("BUNDLE_DATA_SUBTITLE");

        // getInt returns 0 when the key is absent, and a 0 or unknown drawable id makes
        // getDrawable throw Resources.NotFoundException.
        iv_image.setImageDrawable(getResources().getDrawable(imageId));
        tv_title.setText(title);
        tv_subtitle.setText(subtitle);

        return mainView;
    }
}
