package com.rallenia.obteto.local.chat.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.local.chat.config.RongConfigCenter;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.message.provider.DefaultMessageItemProvider;
import com.rallenia.obteto.local.chat.message.provider.IMessageProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat message list: each message is drawn by the first registered message provider that
 * takes it (the default provider otherwise), with optional header views before the messages and
 * an empty view shown while there are none.
 */
public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private static final int TYPE_HEADER = -100;
    private static final int TYPE_EMPTY = -200;

    public List<UiMessage> mDataList = new ArrayList<>();
    private final List<View> mHeaderViews = new ArrayList<>();
    private View mEmptyView;
    private final IViewProviderListener<UiMessage> mListener;
    private final IMessageProvider<? extends MessageContent> mDefaultProvider = new DefaultMessageItemProvider();

    public MessageListAdapter(IViewProviderListener<UiMessage> listener) {
        mListener = listener;
    }

    public List<UiMessage> getData() {
        return mDataList;
    }

    public void setData(List<UiMessage> data) {
        setDataCollection(data);
    }

    /**
     * Replaces the shown messages with a copy of data and redraws the list.
     */
    public void setDataCollection(List<UiMessage> data) {
        mDataList = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    public void setEmptyView(View view) {
        mEmptyView = view;
        notifyDataSetChanged();
    }

    private boolean isEmptyShown() {
        return mEmptyView != null && mDataList.isEmpty();
    }

    private List<IMessageProvider<? extends MessageContent>> getProviders() {
        return RongConfigCenter.conversationConfig().getMessageProviders();
    }

    private IViewProvider<UiMessage> getProvider(int viewType) {
        List<IMessageProvider<? extends MessageContent>> providers = getProviders();
        if (viewType >= 0 && viewType < providers.size()) {
            return providers.get(viewType);
        }
        return mDefaultProvider;
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return getHeaderCount() + 1;
        }
        return getHeaderCount() + mDataList.size();
    }

    /**
     * Header positions map to their header, the empty view to its own type, and a message to the
     * index of its provider; a message no provider takes gets the default provider's type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER - position;
        }
        if (isEmptyShown()) {
            return TYPE_EMPTY;
        }
        UiMessage message = mDataList.get(position - getHeaderCount());
        List<IMessageProvider<? extends MessageContent>> providers = getProviders();
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(message)) {
                return i;
            }
        }
        return providers.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return ViewHolder.createViewHolder(parent.getContext(), mEmptyView);
        }
        if (viewType <= TYPE_HEADER) {
            return ViewHolder.createViewHolder(parent.getContext(), mHeaderViews.get(TYPE_HEADER - viewType));
        }
        return getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_EMPTY || viewType <= TYPE_HEADER) {
            return;
        }
        int index = position - getHeaderCount();
        getProvider(viewType).bindViewHolder(holder, mDataList.get(index), index, mDataList, mListener);
    }
}
