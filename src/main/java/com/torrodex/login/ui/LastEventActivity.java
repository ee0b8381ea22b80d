/*
 * Shows a list of recorded HTTP events, either analytics requests or API call records, chosen by
 * the TYPE string extra of the launching intent. onCreate inflates the layout and gets the
 * HttpLogBuffer lazily through LastEventActivityDependencyProvider. It then wraps each entry in a
 * LastEventItem and hands the list to a LastEventAdapter.
 */
package com.torrodex.login.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.login.analytics.view.LastEventAdapterViewType;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.ApiCallRecord;
import unnamed.HttpLogBuffer;
import unnamed.HttpRequest;
import unnamed.LastEventAdapter;
import unnamed.LastEventBinding;
import unnamed.LastEventItem;
import unnamed.LoginExtensionsKt;

public final class LastEventActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    public LastEventBinding binding;
    /**
     * Resolved on the first getViewModel call, not at construction; SYNCHRONIZED mode makes
     * concurrent first calls share one lookup result.
     */
    public final Lazy<HttpLogBuffer> viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LastEventActivityDependencyProvider(this, null, null));

    public final HttpLogBuffer getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LastEventBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra falls back to ANALYTICS. A value that is present must match an enum
        // constant name exactly, or valueOf throws IllegalArgumentException and onCreate fails.
        String type = getIntent().getStringExtra("TYPE");
        if (type == null) {
            type = LastEventAdapterViewType.ANALYTICS.toString();
        }
        LastEventAdapterViewType adapterType = LastEventAdapterViewType.valueOf(type);
        RecyclerView recyclerView = binding.recyclerView;
        LoginExtensionsKt.addDivider(recyclerView, LoginExtensionsKt.dpToPx(16), android.R.color.transparent);

        LastEventAdapter adapter;
        switch (adapterType) {
            case ANALYTICS: {
                Iterable requests = getViewModel().getRequests();
                // The list is presized to the size of requests when it is a Collection, and to 10
                // otherwise. This sets only the starting capacity, not the content.
                ArrayList<LastEventItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requests, 10));
                for (HttpRequest event : (Iterable<HttpRequest>) requests) {
                    // Analytics items fill the first slot and leave the record slot null, and the
                    // API branch does the reverse. Each item carries exactly one of the two
                    // payloads plus the type.
                    items.add(new LastEventItem(event, null, adapterType));
                }
                adapter = new LastEventAdapter(items);
                break;
            }
            case API: {
                Iterable logs = getViewModel().getLogs();
                ArrayList<LastEventItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(logs, 10));
                for (ApiCallRecord data : (Iterable<ApiCallRecord>) logs) {
                    items.add(new LastEventItem(null, data, adapterType));
                }
                adapter = new LastEventAdapter(items);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        binding.recyclerView.setAdapter(adapter);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
