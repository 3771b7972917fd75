/*
 * A generic RecyclerView adapter that keeps its items in mDataList and inflates item layouts from
 * a resource list the subclass fills. It routes taps and long presses on every item view to
 * listeners. Each item view carries its holder as a tag, which is how onClick and onLongClick find
 * the item and its position. An optional single-choice mode tracks choosePosition and refreshes
 * the old and new rows on each tap. The add, header, set, replace and remove methods change
 * mDataList and send the matching notify call.
 */
package com.eltalio.etuoke.widget.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class RecyclerViewBaseAdapter<D> extends RecyclerView.Adapter<RecyclerViewBaseHolder<D>> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * This is the index of the selected row in single-choice mode. It starts at the first row, and
     * setChoosePosition sets it without any bounds check.
     */
    protected int choosePosition = 0;
    protected int lastPosition = -1;
    /**
     * A scratch copy that the addHeaderData methods reuse to hold the old items while the list is
     * rebuilt with the new ones first.
     */
    private List<D> mTempDataList;
    private boolean singleChoose=false;
    protected List<D> mDataList=new ArrayList<>();

    private List<Integer> mResourceList = new ArrayList<>();
    /**
     * The result list reused by getAfterCurList. Each call clears and refills it, so a list
     * returned earlier changes too.
     */
    private List<D> mAfterCurList = new ArrayList<>();

    public RecyclerViewBaseAdapter() {
        // This runs inside the base constructor, before the subclass's own field initializers. The
        // subclass override therefore must not depend on its own fields.
        addToResourceList(mResourceList);
    }

    public abstract RecyclerViewBaseHolder<D> onCreateViewHolder(View itemView, int viewType);


    @Override
    public RecyclerViewBaseHolder<D> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is used as an index into mResourceList, so getItemViewType must return a value
        // from 0 to size-1. The default of 0 takes the first layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(mResourceList.get(viewType), parent, false);
        view.setOnLongClickListener(this);
        view.setOnClickListener(this);
         RecyclerViewBaseHolder<D> holder = onCreateViewHolder(view,viewType);
        // The tag lets the shared click handlers map a view back to its holder.
        view.setTag(holder);
        return holder;
    }



    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position,mDataList.get(position));
    }

    /**
     * 可返回多布局的标志值，用于多布局处理。
     */
    public int getItemViewType(int position, D data) {
        return 0;
    }

    /**
     * 向资源列表中添加View的资源
     */
    public abstract void addToResourceList(List<Integer> mResourceList);

    @Override
    public void onBindViewHolder(RecyclerViewBaseHolder<D> holder, int position) {
        D data = mDataList.get(position);
        holder.bind(data);
        // This runs after bind, so a subclass can adjust the row, for example to mark the chosen
        // position.
        holdHandler(data, holder);
    }

    /**
     * 可用于对需要处理的数据进行相关操作
     */
    public void holdHandler(D data, RecyclerViewBaseHolder<D> holder) {

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onClick(View v) {
        RecyclerViewBaseHolder holder= (RecyclerViewBaseHolder) v.getTag();
        // NO_POSITION means the row is being removed or is not yet laid out, so the tap is
        // skipped.
        if (holder!=null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // For example, with row 2 chosen, tapping row 5 rebinds rows 2 and 5. Tapping row 2
            // again sends no notify call.
            if (singleChoose) {
                lastPosition = choosePosition;
                choosePosition = holder.getAdapterPosition();
                if (choosePosition != lastPosition) {
                    notifyItemChanged(lastPosition);
                    notifyItemChanged(choosePosition);
                }
                lastPosition = choosePosition;
            }
            if (mItemClick != null) {
                mItemClick.onItemClick(holder, mDataList.get(holder.getAdapterPosition()));
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // This returns true whenever a listener is set, which consumes the long press whatever the
        // listener returns.
        if (mItemLongClick != null) {
            RecyclerViewBaseHolder holder= (RecyclerViewBaseHolder) v.getTag();
            if (holder!=null){
                mItemLongClick.onItemLongClickListener(holder, mDataList.get(holder.getAdapterPosition()));
            }
            return true;
        } else {
            return false;
        }
    }

    private RecyclerViewOnItemClickListener<D> mItemClick;
    private RecyclerViewOnItemLongClickListener<D> mItemLongClick;

    public void setItemClick(RecyclerViewOnItemClickListener<D> itemClick) {
        mItemClick = itemClick;
    }

    public void setItemLongClick(RecyclerViewOnItemLongClickListener<D> itemLongClick) {
        mItemLongClick = itemLongClick;
    }


    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加单个数据项
     */
    public void addData(D data) {
        mDataList.add(data);
        // The new item sits at the last index, for example index 3 when three items were present.
        notifyItemInserted(mDataList.size() - 1);
    }

    /**
     * 添加数据项集
     */
    public void addData(D... data) {
        if (data == null || data.length <= 0) {
            return;
        }
        // The old size is the start of the inserted range: 3 items plus 2 new ones gives
        // notifyItemRangeInserted(3, 2).
        int size = mDataList.size();
        Collections.addAll(mDataList, data);
        notifyItemRangeInserted(size, data.length);
    }

    /**
     * 添加数据集合
     */
    public void addData(Collection<D> collection) {
        if (collection == null || collection.size() <= 0) {
            return;
        }
        int size = mDataList.size();

        mDataList.addAll(collection);
        notifyItemRangeInserted(size, collection.size());
    }


    /**
     * 向已存在的集合最顶部添加单个数据
     */
    public void addHeaderData(D data) {
        if (mTempDataList == null) {
            mTempDataList = new ArrayList<>();
        }
        mTempDataList.clear();
        mTempDataList.addAll(mDataList);
        mDataList.clear();
        mDataList.add(data);
        mDataList.addAll(mTempDataList);
        // A full refresh is used because every existing item shifts down.
        notifyDataSetChanged();
    }

    /**
     * 向已存在的集合最顶部添加数据集
     */
    public void addHeaderData(D... data) {
        if (data == null || data.length <= 0) {
            return;
        }
        if (mTempDataList == null) {
            mTempDataList = new ArrayList<>();
        }
        mTempDataList.clear();
        mTempDataList.addAll(mDataList);
        mDataList.clear();
        Collections.addAll(mDataList, data);
        mDataList.addAll(mTempDataList);
        notifyDataSetChanged();
    }

    /**
     * 向已存在的集合最顶部添加集合
     */
    public void addHeaderData(Collection<D> collection) {
        if (collection == null || collection.size() <= 0) {
            return;
        }
        if (mTempDataList == null) {
            mTempDataList = new ArrayList<>();
        }
        mTempDataList.clear();
        mTempDataList.addAll(mDataList);
        mDataList.clear();
        mDataList.addAll(collection);
        mDataList.addAll(mTempDataList);
        notifyDataSetChanged();
    }

    /**
     * 设置数据集,先清空，在添加
     */
    public void setData(Collection<D> collection) {
        // Unlike replace, a null collection still clears the items, leaving the list empty.
        mDataList.clear();
        if (collection != null) {
            mDataList.addAll(collection);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置数据集,先清空，在添加
     */
    public void setData(D... data) {
        mDataList.clear();
        if (data != null) {
            Collections.addAll(mDataList, data);
        }
        notifyDataSetChanged();
    }


    /**
     * 替换
     */
    public void replace(Collection<D> collection) {
        // Null or empty input is ignored and the current items stay; use clear or setData to empty
        // the list.
        if (collection == null || collection.size() <= 0) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(collection);
        notifyDataSetChanged();
    }

    public void remove(int position){
        if (position<0){
            return;
        }
        // An index at or past the size throws IndexOutOfBoundsException from List.remove.
        mDataList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 设置选中的Item位置
     */
    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
        notifyDataSetChanged();
    }

    /**
     * 获取选中位置的对象
     */
    public D getPositionData() {
        // This throws if the list is empty or choosePosition is out of range.
        return mDataList.get(this.choosePosition);
    }

    /**
     * 获取最后一位数据对象
     */
    public D getLastData() {
        // This throws on an empty list, because the index becomes -1.
        return mDataList.get(mDataList.size()-1);
    }

    /**
     * 设置单选，默认不是单选
     */
    public void setSingleChoose(boolean singleChoose) {
        this.singleChoose = singleChoose;
    }

    /**
     * 获取当前数据
     */
    public List<D> getDataList() {
        // The live list is returned, so changes made through it send no notify call.
        return mDataList;
    }

    /**
     * 获取从指定位置开始以后的所有item
     */
    public List<D> getAfterCurList(int curPosition) {
        mAfterCurList.clear();
        // A start index at or past the size gives an empty list.
        for (int i=curPosition;i<mDataList.size();i++){
            mAfterCurList.add(mDataList.get(i));
        }
        return mAfterCurList;
    }
}
