/*
 * Adapts a list of CategoryModel to RecyclerView rows. onCreateViewHolder inflates item_category,
 * and the ViewHolder finds its image and name views once. onBindViewHolder fills them for a
 * position and makes the row's tap start QuizActivity with the category's id and name. The list is
 * held by reference, not copied.
 */
package com.brirovan.takaincome.Models;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brirovan.takaincome.QuizActivity;
import com.brirovan.takaincome.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The category grid: name and image of each; a tap opens the category's quiz. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<CategoryModel> categories;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // gives the row layout params that fit the list.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final, so the listener below keeps this position's category. Holders are reused, and
        // each bind sets a new listener, so a recycled row never opens the category it showed
        // before.
        final CategoryModel category = categories.get(position);
        holder.name.setText(category.getName());
        // The placeholder shows until the image loads, and stays when it can't. It is handed over as a
        // Drawable: Glide's own lookup of a resource id needs appcompat, which this app doesn't have.
        Glide.with(context).load(category.getImageUrl())
                .placeholder(ContextCompat.getDrawable(context, R.drawable.category_placeholder)).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QuizActivity.class);
                // QuizActivity builds its question array name from catName, so a category named
                // Math needs an array quiz_math.
                intent.putExtra("catId", category.getId());
                intent.putExtra("catName", category.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Static, so a holder keeps no link to the adapter; its views are found once per inflated row
     * rather than on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.categoryImage);
            name = itemView.findViewById(R.id.categoryName);
        }
    }
}
