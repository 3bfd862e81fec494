package com.fenvolin.lib.design.adapter.recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolders;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's list adapter: header rows, then one row per item made by the holder class (through its
 * (Context, RecyclerView) constructor). A tap on an item goes to the listener, and to the holder when the listener
 * does not take it.
 */
public class AbsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Class<? extends ItemViewHolder<T>> holderClass;
    private final List<T> dataSet = new ArrayList<>();
    private final Attachment attachment = new Attachment();
    private OnItemClickListener<T> listener;

    public AbsAdapter(Context context, Class<? extends ItemViewHolder<T>> holderClass) {
        this.context = context;
        this.holderClass = holderClass;
    }

    public interface OnItemClickListener<T> {
        boolean onItemClick(int position, T data);
    }

    public class Attachment {
        final List<AttachmentViewHolder> headers = new ArrayList<>();

        public void addHeader(AttachmentViewHolder header) {
            headers.add(header);
            notifyDataSetChanged();
        }
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public List<T> getDataSet() {
        return dataSet;
    }

    public int getDataCount() {
        return dataSet.size();
    }

    public T getData(int position) {
        return dataSet.get(position);
    }

    public boolean isEmpty() {
        return dataSet.isEmpty();
    }

    @Override
    public int getItemCount() {
        return attachment.headers.size() + dataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < attachment.headers.size() ? -1 - position : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0) {
            return attachment.headers.get(-1 - viewType);
        }
        try {
            ItemViewHolder<T> holder = holderClass.getConstructor(Context.class, RecyclerView.class).newInstance(context, (RecyclerView) parent);
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - attachment.headers.size();
                if (position < 0 || position >= dataSet.size()) {
                    return;
                }
                T item = dataSet.get(position);
                if (listener == null || !listener.onItemClick(position, item)) {
                    ItemViewHolders.click(holder, position, item);
                }
            });
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AttachmentViewHolder) {
            ((AttachmentViewHolder) holder).onBindViewHolder(position);
            return;
        }
        int index = position - attachment.headers.size();
        ItemViewHolders.bind((ItemViewHolder<T>) holder, index, dataSet.get(index), dataSet);
    }
}
