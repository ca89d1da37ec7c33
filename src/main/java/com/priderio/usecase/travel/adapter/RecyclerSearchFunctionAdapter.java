/*
 * Shows search categories, each as an icon and a label, and reports taps by position. The label
 * and icon come only from the row position. The functions list supplies just the row count,
 * through getItemCount.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerSearchFunctionAdapter extends RecyclerView.Adapter<RecyclerSearchFunctionAdapter.MyViewHolder> {

    private Context context;

    private List<String> functions=new ArrayList<>();

    public RecyclerSearchFunctionAdapter(Context context,List<String> functions){
        this.context=context;
        // Keeps the caller's list itself rather than a copy, so adding or removing entries there
        // changes getItemCount. The strings it holds are never shown.
        this.functions=functions;
    }

    private FunctionItemClickListener clickListener;
    /**
     * Replaces any earlier listener, so only the latest one receives taps.
     */
    public void setOnItemClickListener(FunctionItemClickListener listener) {
        clickListener = listener;
    }

    private FunctionDismissListener dismissListener;
    public void setOnDismissListener(FunctionDismissListener listener) {
        dismissListener = listener;
    }

    public interface FunctionItemClickListener {
        void onItemClick(View v, int pos);
    }

    public interface FunctionDismissListener {
        
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.item_search_function_icon)
        ImageView ivIcon;
        @InjectView(R.id.item_search_function_content)
        TextView tvContent;

        public MyViewHolder(View view){
            super(view);

            ButterKnife.inject(this,view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_function_list,parent,false);
        MyViewHolder holder=new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Positions 0 to 4 map to the gas station, shopping mall, scenic spot, hospital and
        // traffic hub labels and icons. Every higher position falls into the final branch, so with
        // eight entries, positions 5, 6 and 7 all show the detection station.
        if(position==0){
            holder.tvContent.setText("加油站");
            holder.ivIcon.setImageResource(R.drawable.home_marker_gas_station);
        }else if(position==1){
            holder.tvContent.setText("商场");
            holder.ivIcon.setImageResource(R.drawable.home_marker_shopping_malls);
        }else if(position==2){
            holder.tvContent.setText("景区");
            holder.ivIcon.setImageResource(R.drawable.home_marker_scenic_spot);
        }else if(position==3){
            holder.tvContent.setText("医院");
            holder.ivIcon.setImageResource(R.drawable.home_marker_hospital);
        }else if(position==4){
            holder.tvContent.setText("交通枢纽");
            holder.ivIcon.setImageResource(R.drawable.home_marker_traffic_hub);
        }else{
            holder.tvContent.setText("检测站");
            holder.ivIcon.setImageResource(R.drawable.home_marker_detection_station);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickListener must be set before a tap. The position reported is the one
                // captured at bind time.
                clickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }
}
