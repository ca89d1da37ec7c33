/*
 * Draws a horizontal chain of progress nodes, each with a dot image, a name and connecting lines.
 * bindItem hides the left line on the first node and the right and middle lines on the last, so
 * the chain has no loose ends. It then colors the dot and lines by nodeStatus: 1 gets the selected
 * image and the travel_text color, and any other value gets the unselected image and
 * travel_et_hint. The list is fixed at construction, and a null list counts as zero items.
 */
package com.priderio.usecase.travel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.Node;

import java.util.List;

public class HorizontalProgressListAdapter extends RecyclerView.Adapter<HorizontalProgressListAdapter.ProgressViewHolder> {

    /**
     * Set once in the constructor and kept as passed; getItemCount treats null as an empty list.
     */
    private final List<Node> nodes;

    @Override
    public ProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }

    public HorizontalProgressListAdapter(List<Node> nodes) {
        this.nodes = nodes;
    }

    public ProgressViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The inflater takes the parent's context because the adapter holds none of its own;
        // attachToRoot is false because RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_activity_progress_item, parent, false);
        ProgressViewHolder viewHolder = new ProgressViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return nodes == null ? 0 : nodes.size();
    }

    @Override
    public void onBindViewHolder(ProgressViewHolder holder, int position) {

        bindItem(holder, position);
    }

    public void bindItem(ProgressViewHolder holder, int position) {

        Node node = nodes.get(position);
        // With three nodes, position 0 hides its left line, position 2 hides its right and middle
        // lines, and position 1 shows all of them; a single node hides all three.
        if (position == 0) {
            holder.leftLine.setVisibility(View.INVISIBLE);
        } else {
            holder.leftLine.setVisibility(View.VISIBLE);
        }
        if (position == nodes.size() - 1) {
            holder.rightLine.setVisibility(View.INVISIBLE);
            holder.middleLine.setVisibility(View.INVISIBLE);
        } else {
            holder.rightLine.setVisibility(View.VISIBLE);
            holder.middleLine.setVisibility(View.VISIBLE);
        }

        // Only a status of exactly 1 draws the selected style; 0, 2 or any other value falls to
        // the unselected branch, and both branches set the image and all three line colors.
        if (node.nodeStatus == 1) {
            holder.imageView.setImageResource(R.drawable.travel_progress_sel);
            holder.leftLine.setBackgroundResource(R.color.travel_text);
            holder.rightLine.setBackgroundResource(R.color.travel_text);
            holder.middleLine.setBackgroundResource(R.color.travel_text);
        } else {
            holder.imageView.setImageResource(R.drawable.travel_progress_unsel);
            holder.leftLine.setBackgroundResource(R.color.travel_et_hint);
            holder.rightLine.setBackgroundResource(R.color.travel_et_hint);
            holder.middleLine.setBackgroundResource(R.color.travel_et_hint);
        }
        holder.nodeNameView.setText(node.nodeName);
    }

    class ProgressViewHolder extends RecyclerView.ViewHolder {

        public TextView leftLine;
        public TextView rightLine;
        public TextView middleLine;
        public ImageView imageView;
        public TextView nodeNameView;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder rather than on every bind; each cast needs the
            // view with that id in travel_activity_progress_item to be a TextView.
            leftLine = (TextView) itemView.findViewById(R.id.left_line);
            rightLine = (TextView) itemView.findViewById(R.id.right_line);
            middleLine = (TextView) itemView.findViewById(R.id.middle_line);
            nodeNameView = (TextView) itemView.findViewById(R.id.nodeName);
            // This id comes from the com.cjj R class rather than the app's own, so the layout's
            // dot view must carry that id, or imageView is null.
            imageView = (ImageView) itemView.findViewById(com.cjj.R.id.image);
        }
    }
}
