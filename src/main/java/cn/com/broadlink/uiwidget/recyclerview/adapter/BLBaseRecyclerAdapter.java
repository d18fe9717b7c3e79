package cn.com.broadlink.uiwidget.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import java.util.List;

/**
 * A RecyclerView adapter over a list of beans. Rows are inflated from the layout given to the
 * constructor, or from layoutId(viewType) when a subclass has several kinds of rows. A tap on a
 * row goes to the item click listener with the row's position.
 */
public class BLBaseRecyclerAdapter<T> extends RecyclerView.Adapter<BLBaseViewHolder> {

    protected List<T> mBeans;
    private int mLayoutId;
    private OnClickListener mOnItemClickListener;

    public BLBaseRecyclerAdapter(List<T> beans) {
        this(beans, 0);
    }

    public BLBaseRecyclerAdapter(List<T> beans, int layoutId) {
        mBeans = beans;
        mLayoutId = layoutId;
    }

    public int layoutId(int viewType) {
        return mLayoutId;
    }

    public T getItem(int position) {
        return mBeans.get(position);
    }

    public void setOnItemClickListener(OnClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public BLBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BLBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(final BLBaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
