// Replacement (stubs/) of PictureSelector 1.x's PictureConfig (obfuscated c_2): opens the picker with the options of
// the last init, a plain gallery built in code over the pictures on the phone (the image files in its DCIM and
// Pictures folders, newest first). A tap marks a picture (up to the options' number; in single mode it is picked at
// once), 完成 hands the marked ones to the callback (path; the compressed and cropped path, as the options ask, is
// the file itself), 取消 or the back key picks nothing. No pictures: it says so and picks nothing.
package com.luck.picture.lib.b;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private static com.luck.picture.lib.b.a_2 options = new com.luck.picture.lib.b.a_2();

    /** OnSelectResultCallback */
    public interface a_2 {

        /** onSelectSuccess */
        void a(List<com.yalantis.ucrop.b.a_2> media);
    }

    /** init */
    public static void a(com.luck.picture.lib.b.a_2 config) {
        options = config;
    }

    /** getInstance */
    public static c_2 a() {
        return INSTANCE;
    }

    /** openPhoto: as in the library, a pick that is not completed does not call the callback. */
    public void a(final Activity activity, final a_2 callback) {
        final com.luck.picture.lib.b.a_2 config = options;
        // Unlike the library, which reads the device's media store and lists videos when the
        // options ask for them, this stub walks the DCIM and Pictures folders and lists images
        // only. The options' type is never read, so a video pick still shows pictures.
        final List<File> pictures = pictures();
        if (pictures.isEmpty()) {
            Toast.makeText(activity, "手机里没有图片", Toast.LENGTH_SHORT).show();
            return;
        }
        final boolean single = config.selectMode == 2;
        final int max = single ? 1 : config.maxSelectNum;
        final List<File> marked = new ArrayList<>();
        for (com.yalantis.ucrop.b.a_2 media : config.selectMedia) {
            File file = new File(media.getPath());
            if (pictures.contains(file) && marked.size() < max) marked.add(file);
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = text(activity, "所有图片", Color.BLACK);
        title.setTextSize(18);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 48)));
        final GridView grid = new GridView(activity);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(activity, 2));
        grid.setVerticalSpacing(dp(activity, 2));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = text(activity, "取消", Color.parseColor("#4287FF"));
        final TextView done = text(activity, "", Color.parseColor("#4287FF"));
        bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(activity, 48), 1));
        bar.addView(done, new LinearLayout.LayoutParams(0, dp(activity, 48), 1));
        done.setVisibility(single ? View.GONE : View.VISIBLE);
        root.addView(bar);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public Object getItem(int position) {
                return pictures.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = new FrameLayout(activity);
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options small = new BitmapFactory.Options();
                small.inSampleSize = 4;
                image.setImageBitmap(BitmapFactory.decodeFile(pictures.get(position).getPath(), small));
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 110)));
                int n = marked.indexOf(pictures.get(position));
                if (n >= 0) {
                    TextView badge = text(activity, String.valueOf(n + 1), Color.WHITE);
                    badge.setBackgroundColor(Color.parseColor("#4287FF"));
                    cell.addView(badge, new FrameLayout.LayoutParams(dp(activity, 24), dp(activity, 24), Gravity.TOP | Gravity.END));
                }
                return cell;
            }
        };
        grid.setAdapter(adapter);
        done.setText("完成(" + marked.size() + "/" + max + ")");
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File picture = pictures.get(position);
                // In single mode with crop enabled, the library goes on to its crop screen. Here
                // the tapped picture goes straight to the callback, and nothing is cropped.
                if (single) {
                    marked.clear();
                    marked.add(picture);
                    dialog.dismiss();
                    callback.a(picked(marked, config));
                    return;
                }
                if (marked.contains(picture)) {
                    marked.remove(picture);
                } else if (marked.size() < max) {
                    marked.add(picture);
                } else {
                    Toast.makeText(activity, "你最多可以选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                }
                done.setText("完成(" + marked.size() + "/" + max + ")");
                adapter.notifyDataSetChanged();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (marked.isEmpty()) {
                    return;
                }
                dialog.dismiss();
                callback.a(picked(marked, config));
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    /** The picked files as the library hands them back: an image, its compressed and cropped file as asked. */
    private static List<com.yalantis.ucrop.b.a_2> picked(List<File> files, com.luck.picture.lib.b.a_2 config) {
        List<com.yalantis.ucrop.b.a_2> media = new ArrayList<>();
        for (File file : files) {
            media.add(new com.yalantis.ucrop.b.a_2(file.getPath(), config.compress ? file.getPath() : null,
                    config.enableCrop ? file.getPath() : null, 1));
        }
        return media;
    }

    /** The image files in the phone's DCIM and Pictures folders (and the folders in them), newest first (the launcher's gallery shows them too). */
    public static List<File> pictures() {
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found);
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return found;
    }

    private static void collect(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, found);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)")) {
                found.add(file);
            }
        }
    }

    private static TextView text(Activity activity, String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        return view;
    }

    private static int dp(Activity activity, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }
}
