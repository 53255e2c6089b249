/*
 * Backs a RecyclerView of TaskData rows, each showing an icon and action label chosen by task id,
 * a title with an optional page counter, a description, a background that depends on whether the
 * task is finished, and a temporary chance badge. onBindViewHolder stores the row's task in the
 * holder and then calls bind, which gets drawables, colors and localized text from the activity
 * returned by TaskSDK.findActiveActivity. Each holder owns a Timer that later sets progress 1 back
 * to 0, hides the badge and refreshes TaskSDK.taskAdapter. Clicks on finished rows are handed to
 * the listener given to the constructor.
 */
package com.dravetra.tasksdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.tasksdk.R;
import com.dravetra.tasksdk.TaskSDK;
import com.dravetra.tasksdk.data.TaskData;
import com.dravetra.tasksdk.ui.listener.TaskListViewAdapterListener;
import com.dravetra.tasksdk.utils.LangUtil;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TaskListViewAdapter extends RecyclerView.Adapter<TaskListViewAdapter.TaskViewHolder> {
    /**
     * Elements are cast to TaskData when bound; the constructor keeps this list as given, so its
     * size and order decide the rows.
     */
    private final List items;
    /**
     * Receives clicks on finished rows; when it is null, clicks do nothing.
     */
    private final TaskListViewAdapterListener listener;

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView descView;
        public final FrameLayout backgroundLayout;
        public final TextView actionText;
        public final FrameLayout chanceLayout;
        public final TextView chanceText;
        /**
         * Set by onBindViewHolder just before bind; bind, the click listener and the timer task
         * all read this field, so they see the row's latest task.
         */
        public TaskData taskData;
        /**
         * This row's badge timer; a bind replaces it only when progress is positive.
         */
        public Timer countdownTimer=null;

        public TaskViewHolder(View itemView) {
            super(itemView);
            rootView  = itemView;

            iconView = itemView.findViewById(R.id.s);
            titleView = itemView.findViewById(R.id.t);
            descView = itemView.findViewById(R.id.r);
            backgroundLayout = itemView.findViewById(R.id.o);

            actionText = itemView.findViewById(R.id.n);
            //获得机会弹层
            chanceLayout = itemView.findViewById(R.id.p);
            chanceText = itemView.findViewById(R.id.q);
        }

        public void bind() {
            // Without a live activity, bind returns before touching any view, so the row keeps
            // whatever an earlier bind showed.
            Reference activityReference = TaskSDK.findActiveActivity();
            if (activityReference == null) {
                return;
            }
            Context mContext = (Context) activityReference.get();
            if (mContext == null) {
                return;
            }

            // Only ids "1", "2" and "3" set the icon and action text; any other id leaves these
            // views as a recycled row had them.
            switch (taskData.taskId){
                case "1":
                    iconView.setImageDrawable(mContext.getDrawable(R.drawable.a));
                    actionText.setText(LangUtil.getLocalizedText("task_item_action_checkin"));
                    break;
                case "2":
                    iconView.setImageDrawable(mContext.getDrawable(R.drawable.c));
                    actionText.setText(LangUtil.getLocalizedText("task_item_action_pageview"));
                    break;
                case "3":
                    iconView.setImageDrawable(mContext.getDrawable(R.drawable.b));
                    actionText.setText(LangUtil.getLocalizedText("task_item_action_share"));
                    break;
            }

            String title = taskData.title;

            // The counter is appended only for multi-page tasks: title "Read" with currentPage 2
            // and pageCount 3 shows "Read(2/3)".
            if(taskData.pageCount>1) {
                title+="("+taskData.currentPage+"/"+taskData.pageCount+")";
            }
            titleView.setText(title);
            descView.setText(taskData.description);

            //任务条目背景
            if(!taskData.finished){
                backgroundLayout.setBackgroundColor(mContext.getColor(R.color.a));
            }else{
                backgroundLayout.setBackgroundColor(mContext.getColor(R.color.b));
            }


            // The badge shows only when progress is exactly 1, reading the localized chance text
            // followed by " +1"; both branches set the same title width.
            if(taskData.progress==1){
                titleView.setMaxEms(12);
                chanceText.setText(LangUtil.getLocalizedText("task_item_chance")+" +"+taskData.progress);
                chanceLayout.setVisibility(View.VISIBLE);
            }else{
                titleView.setMaxEms(12);
                chanceLayout.setVisibility(View.GONE);
            }

            // Any positive progress starts a timer. The first run is after 3 s and then every 3 s.
            // A run only acts while progress is still 1: it sets progress to 0, stops itself,
            // then hides the badge and refreshes the whole list on the main thread. A bind first
            // cancels the timer of the row's previous bind.
            Timer previousTimer=countdownTimer;
            if(previousTimer!=null){previousTimer.cancel();}
            if(taskData.progress>0) {

                countdownTimer=new Timer();
                TimerTask tk=new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // Runs execute on the Timer's own thread; with progress above 1 this
                            // check fails, so the badge stays hidden and nothing changes.
                            if(taskData.progress==1){

                                taskData.progress=0;
                                countdownTimer.cancel();
                                countdownTimer=null;
                                // The view changes are posted to the title view's thread because
                                // this code runs on the timer thread.
                                titleView.post(() -> {
                                    titleView.setMaxEms(12);
                                    chanceLayout.setVisibility(View.GONE);

                                    TaskSDK.taskAdapter.notifyDataSetChanged();
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                countdownTimer.schedule(tk,3000,3000);

            }else{
                //隐藏获得机会列表
                chanceLayout.setVisibility(View.GONE);
            }


            // Each bind sets a new listener that reads taskData at click time; unfinished tasks
            // return early, so only finished rows reach the listener.
            backgroundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!taskData.finished){
                        return;
                    }

                    if (listener != null) {
                        listener.onTaskClicked(taskData);
                    }
                }
            });
        }
    }

    public TaskListViewAdapter(List items, TaskListViewAdapterListener listener) {
        this.items = items;
        this.listener = listener;
        // getItemId returns the position, so each stable id follows a row's place in the list, not
        // its task.
        setHasStableIds(true);
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.a, parent, false);

        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        // Positions outside 0 to size-1 are skipped, leaving the holder's views and task
        // unchanged.
        if(position >= 0 && position <= items.size() -1) {
            holder.taskData = (TaskData) items.get(position);
            holder.bind();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }
}
