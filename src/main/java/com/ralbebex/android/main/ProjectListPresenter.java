/*
 * Holds the full project list and produces the filtered results and the letter index for
 * ProjectListFragment. The work runs in reusable Runnable tasks handed to PavtThread, which report
 * back through ResultHandler messages 257 (search results), 258 (sorted letters) and 259 (changed
 * row index). loadData must run before any task is first built, since each task keeps a weak
 * reference to resultHandler from that moment. loadProjects decodes and stores the list, rebuilds
 * the index and reapplies the current keyword; fetchProjectDetail merges one refreshed project
 * into the shown rows through UpdateTask.
 */
package com.ralbebex.android.main;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.json.LampProjectJson;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.Base64Gzip;
import com.ralbebex.common.util.PavtThread;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

class ProjectListPresenter extends BasePresenter<ProjectListFragment> {
  private ResultHandler resultHandler;
  /**
   * The full list, cleared and refilled in place on each successful load; tasks get copies of it.
   */
  private final ArrayList<LampProjectBean> projects = new ArrayList<>();
  /**
   * Reused as SearchTask's result list on every search; the same object is then passed to the
   * fragment's adapter.
   */
  private final ArrayList<LampProjectBean> filteredProjects = new ArrayList<>();
  /**
   * The same map object the fragment's LetterChangeListener reads, so it is only ever cleared and
   * refilled, never replaced.
   */
  private final HashMap<String, Integer> letterIndexMap = new HashMap<>();
  private SearchTask searchTask;
  private IndexTask indexTask;
  private UpdateTask updateTask;
  /**
   * The last trimmed search text, reapplied after each reload; empty means no filter.
   */
  private String keyword = "";

  /**
   * Uses the list the adapter shows right now, either full or filtered, so the row index
   * UpdateTask sends matches adapter positions.
   */
  private void postUpdate(LampProjectBean data) {
    if (updateTask == null) {
      updateTask = new UpdateTask(resultHandler);
    }
    updateTask.setProjects(getView().getProjects());
    updateTask.setUpdatedBean(data);
    PavtThread.post(updateTask);
  }

  private void ensureIndexTask() {
    if (indexTask != null) {
      return;
    }
    indexTask = new IndexTask(resultHandler);
  }

  private void rebuildIndex() {
    ensureIndexTask();
    // A copy is handed over so that a later load clearing projects does not change the list the
    // task is walking.
    indexTask.setProjects(new ArrayList<>(projects));
    indexTask.setIndexMap(letterIndexMap);
    PavtThread.post(indexTask);
  }

  void fetchProjectDetail(String projectId) {
    ApiClient.enqueueHttpResult(
        hashCode(),
        ApiClient.getService().loadLampProject(projectId),
        (code, message, data) -> {
          if (getView() == null) {
            return;
          }
          // A non-zero code or missing data is reported to the view; otherwise the project is
          // broadcast as event 2097153 and merged into the list.
          if (code != 0 || data == null) {
            getView().showError(message);
            return;
          }
          EventBusHelper.post(EventMessage.create(2097153, data));
          // 更新列表数据项
          postUpdate(data);
        });
  }

  public void filterProjects(String newText) {
    // Trimming makes a text of only spaces count as empty; "  ab " becomes "ab".
    keyword = newText.trim();
    if (TextUtils.isEmpty(keyword)) {
      keyword = "";
      // With no keyword, the full list is shown directly without running a task.
      getView().showProjects(projects);
    } else {
      if (searchTask == null) {
        searchTask = new SearchTask(resultHandler);
      }
      searchTask.setQuery(keyword);
      searchTask.setProjects(new ArrayList<>(projects));
      searchTask.setResults(filteredProjects);
      // The spinner stays on until message 257 arrives; the letter bar is hidden because its
      // positions match only the full list.
      getView().setRefreshing(true);
      // hide letters
      getView().hideLetterBar();
      PavtThread.post(searchTask);
    }
  }

  @Override
  public void loadData() {
    // The handler has to exist before any task is built, because each task keeps only a weak
    // reference to it.
    resultHandler = new ResultHandler(getView());
  }

  public HashMap<String, Integer> getIndexMap() {
    return this.letterIndexMap;
  }

  public void loadProjects() {
    if (getView() == null) {
      return;
    }

    getView().setRefreshing(true);
    ApiClient.enqueueHttpResult(
        hashCode(),
        ApiClient.getService().loadAllLampProjects73(),
        (code, message, data) -> {
          if (getView() == null) {
            return;
          }
          getView().hideLoading();
          if (code != 0 || data == null) {
            getView().showError(message);
          } else {
            // The payload is a Base64-gzip string that decodes to a JSON array of projects. A null
            // parse stops the spinner and keeps the previous list.
            final String jsonArray = Base64Gzip.decodeBase64String(data);
            final Gson gson = new Gson();
            final Type dataType = new ProjectListTypeToken(this).getType();
            final ArrayList<LampProjectBean> temp = gson.fromJson(jsonArray, dataType);
            if (temp == null) {
              getView().setRefreshing(false);
              return;
            }
            this.projects.clear();
            this.projects.addAll(temp);
            rebuildIndex();
            // Reapplies any active search to the fresh data; with an empty keyword this shows the
            // full list.
            filterProjects(this.keyword);
          }
          getView().setRefreshing(false);
        });
  }

  /**
   * Finds the first project whose id equals the updated bean's id, copies the new values into that
   * object in place, and sends 259 with its index; with no match nothing is sent.
   */
  private static class UpdateTask implements Runnable {
    private LampProjectBean updatedBean;
    private List<LampProjectBean> projects;
    private WeakReference<ResultHandler> handlerRef;

    public UpdateTask(ResultHandler handler) {
      handlerRef = new WeakReference<>(handler);
    }

    public void setUpdatedBean(LampProjectBean updatedBean) {
      this.updatedBean = updatedBean;
    }

    public void setProjects(List<LampProjectBean> projects) {
      this.projects = projects;
    }

    @Override
    public void run() {
      final ResultHandler handler = handlerRef.get();
      if (handler == null) {
        return;
      }
      if (projects == null || projects.isEmpty() || updatedBean == null) {
        return;
      }
      for (int i = 0; i < projects.size(); i++) {
        final LampProjectBean bean = projects.get(i);
        if (!TextUtils.equals(bean.getProjectId(), updatedBean.getProjectId())) {
          continue;
        }
        // replace and notify
        bean.update(updatedBean);
        Message message = Message.obtain();
        message.what = 259;
        message.arg1 = i;
        handler.sendMessage(message);
        return;
      }
    }
  }

  private static class IndexTask implements Runnable {
    /**
     * Only places "#" last when it is the left operand, so run still moves "#" to the end after
     * sorting.
     */
    private final Comparator<String> keyComparator =
        new Comparator<String>() {
          @Override
          public int compare(String lhs, String rhs) {
            if ("#".equals(lhs)) {
              return 1;
            }
            return lhs.compareToIgnoreCase(rhs);
          }
        };
    private ArrayList<LampProjectBean> projects;
    private HashMap<String, Integer> indexMap;
    private WeakReference<ResultHandler> handlerRef;

    public IndexTask(ResultHandler handler) {
      handlerRef = new WeakReference<>(handler);
    }

    void setProjects(ArrayList<LampProjectBean> projects) {
      this.projects = projects;
    }

    void setIndexMap(HashMap<String, Integer> indexMap) {
      this.indexMap = indexMap;
    }

    @Override
    public void run() {
      final ResultHandler handler = handlerRef.get();
      if (handler == null) {
        return;
      }
      if (this.indexMap == null) {
        return;
      }
      if (projects == null || projects.isEmpty()) {
        return;
      }
      // The positions are collected in a new map, and the shared map is refilled in place on the
      // main thread so the letter listener sees the new positions.
      final HashMap<String, Integer> newIndexMap = new HashMap<>();
      // Keeps the lowest index for each first-letter key, with "#" passed to
      // getProjectShortName_2String as the fallback. For example, Apple(0), Bulb(1), Arc(2) gives
      // A→0 and B→1.
      for (int i = 0; i < projects.size(); i++) {
        if (projects == null || projects.isEmpty()) {
          return;
        }
        final LampProjectJson project = projects.get(i);
        if (project == null) {
          continue;
        }
        // fetch project letter
        final String firstLetter = project.getProjectShortName_2String("#");
        // get position from map with key firstLetter
        final Integer oldPosition = newIndexMap.get(firstLetter);
        // oldPosition is null or oldPosition > current position, put it
        if (oldPosition == null || i < oldPosition) {
          newIndexMap.put(firstLetter, i);
        }
      }

      // sort letters
      final ArrayList<String> letters = new ArrayList<>(newIndexMap.keySet());
      Collections.sort(letters, keyComparator);

      // # move to end of list
      final int hashIndex = letters.indexOf("#");
      // For example, ["#","A","B"] becomes ["A","B","#"]; a list already ending in "#" is left as
      // it is.
      if (hashIndex != -1 && hashIndex != letters.size() - 1) {
        letters.remove(hashIndex);
        letters.add("#");
        letters.trimToSize();
      }

      final HashMap<String, Integer> target = indexMap;
      // The refill is queued on the handler before the letters message, so the new positions are
      // in place when showLetters runs.
      handler.post(() -> {
        target.clear();
        target.putAll(newIndexMap);
      });
      // send letters to handler
      final Message message = Message.obtain();
      message.what = 258;
      message.obj = letters;
      handler.sendMessage(message);
    }
  }

  private static class SearchTask implements Runnable {
    private ArrayList<LampProjectBean> projects;
    private ArrayList<LampProjectBean> results;
    private String query;
    private WeakReference<ResultHandler> handlerRef;

    SearchTask(ResultHandler handler) {
      handlerRef = new WeakReference<>(handler);
    }

    void setQuery(String query) {
      this.query = query;
    }

    void setProjects(ArrayList<LampProjectBean> projects) {
      this.projects = projects;
    }

    void setResults(ArrayList<LampProjectBean> results) {
      this.results = results;
    }

    @Override
    public void run() {
      final ResultHandler handler = handlerRef.get();
      if (TextUtils.isEmpty(query) || handler == null) {
        return;
      }
      if (projects == null || projects.isEmpty()) {
        return;
      }
      if (results == null) {
        results = new ArrayList<>();
      }
      results.clear();

      // The query is upper-cased, runs of whitespace are collapsed, and it is split into words;
      // "red  lamp" gives ["RED","LAMP"].
      final String[] split = query.toUpperCase().replaceAll("\\s+", " ").split(" ");

      for (LampProjectBean mBean : projects) {
        final LampProjectJson bean = mBean;
        boolean match = false;
        // Every word must appear in the name or the description, so "Red Lamp Hall" matches "red
        // lamp" but "Red Hall" does not; the loop stops at the first word that is missing.
        for (String aSplit : split) {
          match = bean.getProjectName_2String("").toUpperCase().contains(aSplit)
              || bean.getProjectDescription_2String("").toUpperCase().contains(aSplit);
          if (!match) {
            break;
          }
        }
        if (match) {
          results.add(mBean);
        }
      }

      if (!results.isEmpty()) {
        // -- sort
        Collections.sort(
            results,
            new Comparator<LampProjectBean>() {
              @Override
              public int compare(LampProjectBean lhs, LampProjectBean rhs) {
                return lhs.getProjectName_2String("")
                    .compareToIgnoreCase(rhs.getProjectName_2String(""));
              }
            });
      }
      // An empty result is still sent, so the fragment shows an empty list and stops its spinner.
      final Message message = Message.obtain();
      message.what = 257;
      message.obj = results;
      handler.sendMessage(message);
    }
  }

  /**
   * Holds the fragment weakly and drops messages that arrive after the fragment has been
   * collected.
   */
  private static class ResultHandler extends Handler {
    private WeakReference<ProjectListFragment> fragmentRef;

    ResultHandler(ProjectListFragment fragment) {
      fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
      ProjectListFragment fragment = fragmentRef.get();
      if (fragment == null) {
        return;
      }
      switch (msg.what) {
        case 257:
          fragment.setRefreshing(false);
          fragment.showProjects((ArrayList<LampProjectBean>) msg.obj);
          break;
        case 258:
          fragment.showLetters((ArrayList<String>) msg.obj);
          break;
        case 259:
          fragment.refreshItem(msg.arg1);
          break;
        default:
          break;
      }
      super.handleMessage(msg);
    }
  }
}
