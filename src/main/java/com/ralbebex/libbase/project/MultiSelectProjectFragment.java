/*
 * Builds a project picker with a searchable, checkable list and a collapsible list of the checked
 * projects. ProjectSelectAdapter is the single source of check state for both lists. setupView
 * wires the save action, the select-all box, the search field and the expand toggle, then starts
 * loadProjects. The server reply fills the adapter, marks the list loaded, applies the projects
 * passed to newInstance and then notifies OnLoadedListener. Changes of check state lead to
 * refreshSelected, which copies the adapter's checked projects into SelectedAdapter and the count
 * text.
 */
package com.ralbebex.libbase.project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.HttpResult;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.libbase.LayoutIds;
import com.ralbebex.libbase.R;
import com.ralbebex.libbase.databinding.FragmentMultiSelectProjectBinding;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Lets the user check any number of projects. The list comes from the server: list type 21 loads
 * every project of the user, type 23 the projects of the role given. OnLoadedListener is told once
 * the list is shown, so projects handed to addProjects always find their rows; OnSaveListener gets
 * the checked projects when the save action is pressed.
 */
public class MultiSelectProjectFragment extends BaseFragment<BasePresenter, FragmentMultiSelectProjectBinding>
        implements ProjectSelectAdapter.OnItemCheckListener {

    /**
     * Argument keys written by newInstance and read back in loadProjects, so both sides must use
     * the same names.
     */
    private static final String KEY_PROJECTS = "selected_project_list";
    private static final String KEY_TYPE = "LIST_TYPE";
    private static final String KEY_ROLE_ID = "ROLE_ID";

    /**
     * Holds every project and its check state; selectedAdapter only mirrors its checked subset.
     */
    private final ProjectSelectAdapter projectAdapter = new ProjectSelectAdapter();
    private final SelectedAdapter selectedAdapter = new SelectedAdapter();
    private OnLoadedListener onLoadedListener;
    private OnSaveListener onSaveListener;
    /**
     * Save does nothing until the list is loaded, because the adapter has no check states before.
     */
    private boolean loaded = false;
    /**
     * Size of the loaded list, compared with the checked count in save to report isAll.
     */
    private int projectCount = 0;

    /**
     * @param projects projects checked when the list arrives, or null
     * @param type     21 for all projects of the user, 23 for the projects of roleId
     */
    public static MultiSelectProjectFragment newInstance(ArrayList<LampProjectBean> projects, int type, String roleId) {
        // A null projects list is stored as is and later handed to checkProjects after the list
        // loads.
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_PROJECTS, projects);
        args.putInt(KEY_TYPE, type);
        args.putString(KEY_ROLE_ID, roleId);
        MultiSelectProjectFragment fragment = new MultiSelectProjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnLoadedListener(OnLoadedListener onLoadedListener) {
        this.onLoadedListener = onLoadedListener;
    }

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    /**
     * Checks the given projects; ones not in the list are skipped.
     */
    public void addProjects(ArrayList<LampProjectBean> projects) {
        // refreshSelected ignores the adapter while loaded is false, so before loading the
        // selected list stays empty.
        projectAdapter.checkProjects(projects);
        refreshSelected();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_multi_select_project;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Requests are keyed by this fragment's hashCode and cancelled in onDestroyView.
        return null;
    }

    @Override
    protected void setupView() {
        FragmentMultiSelectProjectBinding binding = getBinding();

        binding.toolbar.setTitle(R.string.choose_project);
        binding.toolbar.inflateMenu(R.menu.menu_save);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the save item is consumed; any other item returns false so the toolbar can
                // pass it on.
                if (item.getItemId() == R.id.action_save) {
                    save();
                    return true;
                }
                return false;
            }
        });
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.all_project));

        binding.projectList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.projectList.setAdapter(projectAdapter);
        projectAdapter.setOnItemCheckListener(this);

        binding.selectList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.selectList.setAdapter(selectedAdapter);
        // The checked list starts collapsed.
        setSelectedExpanded(false);
        binding.previewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the current visibility, so the text and the arrow both flip the
                // same state.
                setSelectedExpanded(getBinding().selectList.getVisibility() != View.VISIBLE);
            }
        });
        binding.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedExpanded(getBinding().selectList.getVisibility() != View.VISIBLE);
            }
        });

        binding.selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the projects the search shows change.
                projectAdapter.setAllChecked(getBinding().selectAllCheckBox.isChecked());
                refreshSelected();
            }
        });

        // Hidden at start because the search field begins empty; afterTextChanged shows it once
        // the trimmed text is non-empty.
        binding.clearIcon.setVisibility(View.GONE);
        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this icon and filters
                // with an empty query.
                getBinding().searchInput.setText("");
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a query of only spaces counts as empty: "  " hides the clear icon
                // and filters with "".
                String query = s.toString().trim();
                getBinding().clearIcon.setVisibility(TextUtils.isEmpty(query) ? View.GONE : View.VISIBLE);
                projectAdapter.filter(query);
            }
        });

        // Runs before loadProjects so the count reads 0 while the request is pending.
        refreshSelected();
        loadProjects();
    }

    @Override
    public void onItemCheck(ProjectSelectAdapter.ProjectViewHolder holder, LampProjectBean project, boolean checked) {
        // The listener runs before the adapter stores the new state, so the list is refreshed
        // once the click has been handled.
        getBinding().projectList.post(new Runnable() {
            @Override
            public void run() {
                // The posted refresh can run after the view is gone; the binding check skips it
                // then.
                if (getBinding() != null) {
                    refreshSelected();
                }
            }
        });
    }

    private void loadProjects() {
        Bundle args = getArguments();
        // Missing arguments fall back to 21; any type other than 23, e.g. 22, also calls
        // loadAllLampProjects.
        int type = args != null ? args.getInt(KEY_TYPE, 21) : 21;
        String roleId = args != null ? args.getString(KEY_ROLE_ID) : null;
        Call<HttpResult<ListBody<LampProjectBean>>> call = type == 23
                ? ApiClient.getService().loadLampProjectsByMemberRole(roleId)
                : ApiClient.getService().loadAllLampProjects();
        ApiClient.enqueueHttpResult(hashCode(), call, new ResultCallback<ListBody<LampProjectBean>>() {
            @Override
            public void onResult(int status, String error, ListBody<LampProjectBean> data) {
                // A reply that arrives after the view is gone is dropped.
                if (getBinding() == null) {
                    return;
                }
                // On failure the server's error is shown and loaded stays false, so save keeps
                // doing nothing.
                if (status != 0 || data == null) {
                    Tip.error(error);
                    return;
                }
                // Null rows are taken as an empty list, giving projectCount 0.
                ArrayList<LampProjectBean> projects = data.rows != null ? data.rows : new ArrayList<LampProjectBean>();
                projectAdapter.setProjects(projects);
                projectCount = projects.size();
                // Set before checkProjects and refreshSelected so the refresh below reads the
                // adapter instead of showing an empty list.
                loaded = true;
                Bundle args = getArguments();
                if (args != null) {
                    ArrayList<LampProjectBean> checked = args.getParcelableArrayList(KEY_PROJECTS);
                    projectAdapter.checkProjects(checked);
                }
                refreshSelected();
                // Told only after the initial checks are applied, so projects added in onLoaded
                // come on top of them.
                if (onLoadedListener != null) {
                    onLoadedListener.onLoaded();
                }
            }
        });
    }

    private void save() {
        if (!loaded || onSaveListener == null) {
            return;
        }
        ArrayList<LampProjectBean> checked = projectAdapter.getCheckedProjects();
        // isAll compares counts only: with 5 projects loaded, 5 checked gives true and 4 gives
        // false.
        onSaveListener.onSave(checked, checked.size() == projectCount);
    }

    private void refreshSelected() {
        ArrayList<LampProjectBean> checked = loaded ? projectAdapter.getCheckedProjects() : new ArrayList<LampProjectBean>();
        selectedAdapter.setProjects(checked);
        getBinding().projectNumText.setText(String.valueOf(checked.size()));
    }

    private void setSelectedExpanded(boolean expanded) {
        getBinding().selectList.setVisibility(expanded ? View.VISIBLE : View.GONE);
        getBinding().previewText.setText(expanded ? R.string.collapse : R.string.lookup);
        getBinding().arrowIcon.setRotation(expanded ? 180f : 0f);
    }

    public interface OnLoadedListener {
        void onLoaded();
    }

    public interface OnSaveListener {
        /**
         * @param isAll true when every project of the list is checked
         */
        void onSave(ArrayList<LampProjectBean> projects, boolean isAll);
    }

    /**
     * The checked projects, by name. A click on a row unchecks that project.
     */
    private class SelectedAdapter extends RecyclerView.Adapter<SelectedAdapter.NameHolder> {
        private final ArrayList<LampProjectBean> projects = new ArrayList<>();

        /**
         * Copies into its own list, so the caller's list can change later without altering the
         * rows.
         */
        void setProjects(ArrayList<LampProjectBean> checked) {
            projects.clear();
            projects.addAll(checked);
            notifyDataSetChanged();
        }

        @Override
        public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            return new NameHolder(view);
        }

        @Override
        public void onBindViewHolder(final NameHolder holder, int position) {
            holder.nameText.setText(projects.get(position).getProjectName_2String(""));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because rows shift as projects are
                    // removed; NO_POSITION means the row is leaving, so the click is ignored.
                    int index = holder.getAdapterPosition();
                    if (index == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Unchecks the project in the source adapter, then rebuilds this list, which
                    // drops the clicked row.
                    projectAdapter.uncheck(projects.get(index));
                    refreshSelected();
                }
            });
        }

        @Override
        public int getItemCount() {
            return projects.size();
        }

        class NameHolder extends RecyclerView.ViewHolder {
            final TextView nameText;

            NameHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
