/*
 * Lists registered users for audit, lets the user approve or reject them, and lets the user assign
 * roles. The onlyUnaudited flag selects which list is loaded; the toolbar menu flips it and
 * reloads. In the unaudited list a tap opens an approve, reject or cancel dialog, while in the
 * other list a tap goes straight to role selection. Approval chains into fetchRoles, which opens a
 * searchable multi-choice role dialog whose confirm button sends the chosen ids through
 * assignRoles. Each network callback treats code 0 as success and otherwise shows msg as an error
 * tip.
 */
package com.ralbebex.android.main.home.audit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.ralbebex.android.binding.RefreshListBinding6;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.AuditNewUserBean;
import com.ralbebex.common.bean.MemberRoleBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.CustomDialog;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Collections;

public class AuditFragment extends BaseFragment<BasePresenter, RefreshListBinding6> implements SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener {

    /**
     * Created in setupView before the first loadUsers call, because that call's callback writes
     * into it.
     */
    private AuditUserAdapter userAdapter;
    /**
     * True shows users still awaiting audit; loadUsers sends the negated value as the first
     * request argument.
     */
    private boolean onlyUnaudited = true;

    /**
     * Sends the chosen role ids for one user. The outcome is reported only as a tip with the
     * server's msg, and the user list is not reloaded.
     */
    private void assignRoles(final String userId, final ArrayList<String> roleIds) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().associateMemberRoles(userId, roleIds),
                (code, msg, body) -> {
                    if (code == 0) {
                        Tip.success(msg);
                    } else {
                        Tip.error(msg);
                    }
                });
    }

    private void showRoleDialog(final String userId, final ArrayList<MemberRoleBean> roles) {
        View view = View.inflate(getContext(), R.layout.dialog_multi_choose_with_search, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        EditText editText = (EditText) view.findViewById(R.id.et);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final AuditRoleAdapter roleAdapter = new AuditRoleAdapter();
        roleAdapter.setData(roles);
        recyclerView.setAdapter(roleAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayList<MemberRoleBean> filterData;
                // Filters by case-insensitive substring of the role name, so typing "ADM" keeps
                // "Admin" and "sysadmin". An empty box restores the full original list. Ticks
                // survive filtering because the adapter stores them as role ids, not positions.
                String filter = s.toString().toLowerCase();
                if (TextUtils.isEmpty(filter)) {
                    filterData = roles;
                } else {
                    filterData = new ArrayList<>();
                    for (MemberRoleBean temp : roles) {
                        if (temp.getRoleName_2String("").toLowerCase().contains(filter)) {
                            filterData.add(temp);
                        }
                    }
                }
                roleAdapter.setData(filterData);
            }
        });

        new CustomDialog(getContext())
                .setView(view)
                .setTopTitle(R.string.choose_role)
                .setListener(R.id.ld_btn_yes, true, v -> {
                    // getSelectedRoleIds returns the adapter's own list, so assignRoles gets every
                    // ticked id, including roles that the current filter hides.
                    ArrayList<String> idList = roleAdapter.getSelectedRoleIds();
                    assignRoles(userId, idList);
                })
                .setListener(R.id.ld_btn_no, true, null)
                .show();
    }

    private void fetchRoles(final String userId) {
        showLoading();
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadMemberRoles(),
                (code, msg, body) -> {
                    // The loading indicator is hidden before the code is checked, so it is cleared
                    // on failure too.
                    hideLoading();
                    if (code == 0 && null != body) {
                        // String.compareTo is case-sensitive: "admin", "Bob" and "Admin" sort as
                        // Admin, Bob, admin, because upper-case letters order before lower-case
                        // ones.
                        Collections.sort(body.rows, (o1, o2) -> {
                            String name1 = o1.getRoleName_2String("");
                            String name2 = o2.getRoleName_2String("");
                            return name1.compareTo(name2);
                        });
                        showRoleDialog(userId, body.rows);
                    } else {
                        Tip.error(msg);
                    }
                });
    }

    public static AuditFragment newInstance() {
        return new AuditFragment();
    }

    private void initToolbar() {
        getBinding().toolbar.setTitle(R.string.audit_new_user);
        // Without this, onCreateOptionsMenu is not called for the fragment and the mode toggle
        // never appears.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(getBinding().toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getBinding().toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    private void loadUsers() {
        // The spinner is switched on here so that both the menu toggle and the first load show
        // progress; the callback always switches it off.
        getBinding().refreshLayout.setRefreshing(true);
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadAuditNewUsers(!onlyUnaudited, ""),
                (code, msg, body) -> {
                    getBinding().refreshLayout.setRefreshing(false);
                    if (code == 0 && null != body) {
                        // Orders users oldest registration first: register times 100 and 250
                        // compare as -1, so 100 comes first.
                        Collections.sort(body, (o1, o2) -> {
                            long longO1 = o1.getRegisterTime();
                            long longO2 = o2.getRegisterTime();
                            return longO1 < longO2 ? -1 : (longO1 == longO2) ? 0 : 1;
                        });
                        userAdapter.setData(body);
                    } else {
                        Tip.error(msg);
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_toolbar_rv;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_exchange, menu);
    }

    @Override
    public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder vh, int position, int childViewId) {

    }

    @Override
    public void onItemClick(BaseListAdapter adapter, final BaseViewHolder vh, int position) {
        // The id is captured before any dialog or request, so the callbacks below act on the
        // tapped user.
        final String userId = userAdapter.getData().get(position).getUserId();
        if (!onlyUnaudited) {
            fetchRoles(userId);
        } else {
            // Cancel has no listener and only closes the dialog.
            new StandardDialog(getContext())
                    .setTopTitle(R.string.audit)
                    .setMessage("确定通过" + userAdapter.getData().get(position).getUserName() + "的注册？")
                    .setPositiveButton(R.string.ok, v -> ApiClient.enqueueHttpResult(hashCode(),
                            ApiClient.getService().modifyUserEnabled(userId, "isTrue"),
                            (code, msg, body) -> {
                                // Approval sends "isTrue", updates only this row's status text and
                                // colour in place, then continues to role selection for the same
                                // user.
                                if (code == 0) {
                                    vh.setTextRes(R.id.status, R.string.audited);
                                    vh.setTextColorRes(R.id.status, R.color.theme_green);
                                    fetchRoles(userId);
                                } else {
                                    Tip.error(msg);
                                }
                            }))
                    .setNegativeButton(R.string.reject, v -> ApiClient.enqueueHttpResult(hashCode(),
                            ApiClient.getService().modifyUserEnabled(userId, "isNull"),
                            (code, msg, body) -> {
                                // Rejection sends "isNull" and sets the row's status to the reject
                                // and success strings joined. The row stays in the list until the
                                // next load.
                                if (code == 0) {
                                    vh.setText(R.id.status, vh.getString(R.string.reject) + vh.getString(R.string.success));
                                    vh.setTextColorRes(R.id.status, R.color.theme_blue_accent);
                                } else {
                                    Tip.error(msg);
                                }
                            }))
                    .setNeutralButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item flips the mode, retitles the toolbar to match and reloads; returning true
        // marks the event as handled.
        onlyUnaudited = !onlyUnaudited;
        getBinding().toolbar.setTitle(onlyUnaudited ? R.string.audit_new_user : R.string.audited_user);
        loadUsers();
        return true;
    }

    @Override
    public void onRefresh() {
        loadUsers();
    }

    @Override
    protected void setupView() {
        initToolbar();
        getBinding().refreshLayout.setOnRefreshListener(this);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        userAdapter = new AuditUserAdapter();
        userAdapter.setOnItemClickListener(this);
        getBinding().rv.setAdapter(userAdapter);
        loadUsers();
    }
}
