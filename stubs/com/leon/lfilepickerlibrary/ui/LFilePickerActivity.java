// Small working replacement for LFilePicker's picker screen (leonHua), written from this app's
// callers; not the library's code. Lists the files under the start path (directories open on tap,
// back goes up), filters by size, lets up to maxNum files be ticked and returns them as the
// "paths" extra with RESULT_OK.
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LFilePickerActivity extends Activity {

    public static final String EXTRA_START_PATH = "start_path";
    public static final String EXTRA_IS_GREATER = "is_greater";
    public static final String EXTRA_MAX_NUM = "max_num";
    public static final String EXTRA_FILE_SIZE = "file_size";

    private final ArrayList<String> selected = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tv_path;
    private File startDir;
    private File currentDir;
    private boolean isGreater;
    private int maxNum;
    private long fileSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no start path, new File(null) throws NullPointerException here; the library's
        // picker instead opens the external storage root.
        startDir = new File(getIntent().getStringExtra(EXTRA_START_PATH));
        isGreater = getIntent().getBooleanExtra(EXTRA_IS_GREATER, false);
        maxNum = getIntent().getIntExtra(EXTRA_MAX_NUM, Integer.MAX_VALUE);
        fileSize = getIntent().getLongExtra(EXTRA_FILE_SIZE, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tv_path = new TextView(this);
        tv_path.setPadding(20, 20, 20, 20);
        root.addView(tv_path);
        ListView listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button btn_ok = new Button(this);
        btn_ok.setText("确定");
        root.addView(btn_ok);
        setContentView(root);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = files.get(position);
                if (file.isDirectory()) {
                    show(file);
                } else if (selected.contains(file.getAbsolutePath())) {
                    selected.remove(file.getAbsolutePath());
                    show(currentDir);
                } else if (selected.size() < maxNum) {
                    selected.add(file.getAbsolutePath());
                    show(currentDir);
                } else {
                    Toast.makeText(LFilePickerActivity.this, "最多可选" + maxNum + "个文件", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putStringArrayListExtra("paths", selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        show(startDir);
    }

    @Override
    public void onBackPressed() {
        if (currentDir.equals(startDir)) {
            super.onBackPressed();
        } else {
            show(currentDir.getParentFile());
        }
    }

    private void show(File dir) {
        currentDir = dir;
        tv_path.setText(dir.getAbsolutePath());
        files.clear();
        File[] list = dir.listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isDirectory() || fileSize <= 0 || (file.length() > fileSize) == isGreater) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        adapter.clear();
        for (File file : files) {
            String mark = file.isDirectory() ? "/" : "";
            String tick = selected.contains(file.getAbsolutePath()) ? "✓ " : "";
            adapter.add(tick + file.getName() + mark);
        }
    }
}
