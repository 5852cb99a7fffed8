/*
 * Home screen fragment. It inflates and binds its layout and fills a two-column grid with a fixed
 * list of two categories. It then wires three tiles: one opens GamesActivity with a string extra,
 * one opens SpinnerActivity, and one opens a video link in the YouTube app.
 */
package app.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.HomeBinding;

import com.brirovan.takaincome.GamesActivity;
import com.brirovan.takaincome.Models.CategoryAdapter;
import com.brirovan.takaincome.Models.CategoryModel;
import com.brirovan.takaincome.R;
import com.brirovan.takaincome.SpinnerActivity;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    public HomeBinding binding;
    public String webPassing;
    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);


        // Kept in a field so the click handlers below can use the same views.
        binding = HomeBinding.bind(view);

        //Category Model Variable

        ArrayList<CategoryModel> categoryModels = new ArrayList<>();
        // The list is built fresh on every onCreateView, so each view recreation gets a new
        // adapter.
        categoryModels.add(new CategoryModel("A-Knowledge","Knowledge","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/knowledge-transfer.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        categoryModels.add(new CategoryModel("B-Science","Science","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/biochemist.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(),categoryModels);
        // Two columns; the two entries fill a single row.
        binding.categoryList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.categoryList.setAdapter(categoryAdapter);



        String acton = getString(R.string.Acton1);
        getString(R.string.Classic1);
        getString(R.string.Racing1);



        //ACTION GAME
        webPassing = acton;

        binding.popular1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GamesActivity.class);
                // Reads the field when the tap happens, so whatever webPassing holds at that
                // moment is sent, here the Acton1 string set during onCreateView.
                intent.putExtra("WEB_PASSING",webPassing);
                startActivity(intent);
            }
        });
        binding.popular4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SpinnerActivity.class));
            }
        });
        binding.howToUseID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/EXAMPLE_VIDEO"));
                // Starts the target in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Restricts resolution to the YouTube package, so there is no browser fallback
                // when that app is absent.
                intent.setPackage("com.google.android.youtube");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The video app is missing or disabled: there is nothing to open.
                }
            }
        });
        return view;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only the superclass setup runs; all view work is in onCreateView.
        super.onCreate(savedInstanceState);
    }



}
