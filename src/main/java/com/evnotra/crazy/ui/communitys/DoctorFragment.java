/*
 * A fragment that shows a pull-down list of science-hall articles, with a horizontal book strip as
 * the list header, plus a recommended-doctor dialog shown once per user. loadData fetches the
 * books and the first article page. A pull-down refresh runs it again, and load-more fetches the
 * next page, with pageIndex and hasLoadAll tracking paging. The pregnancy status from
 * PeriodManager chooses the article category and whether the book header is shown, and onResume
 * reloads when that status changes. The doctor recommendation is requested from onViewCreated or
 * when the fragment becomes visible, whichever comes first for the current uid, and the doctors
 * the user accepts are followed in one request.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Books;
import com.evnotra.crazy.entity.PagerAble;
import com.evnotra.crazy.entity.RecommendDoctor;
import com.evnotra.crazy.entity.ScienceHallEntity;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.dialog.RecommendDoctorDialogFragment;
import com.evnotra.crazy.ui.other.activity.LessonDetailActivity;
import com.evnotra.crazy.ui.other.adapter.ScienceHallAdapter;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.views.OvulationPullDownView;
import app.util.ViewUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class DoctorFragment extends Fragment {
    private OvulationPullDownView opvList;
    private View headerView;
    /**
     * Lives with the fragment rather than its view, so data loads automatically only on the first
     * onCreateView. Later views reuse the adapters and the data they already hold.
     */
    private boolean isFirstTimeCreateView = true;
    private ScienceHallAdapter articleAdapter;
    private BookAdapter bookAdapter;
    /**
     * The next article page to request. It starts at 1 and goes up only after a non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Set when a page comes back empty. It blocks load-more requests until the next refresh.
     */
    private boolean hasLoadAll = false;
    /**
     * A different current uid resets hasCalledRecommendDoctorData, so a newly logged-in user gets
     * the recommendation.
     */
    private int cachedUid;
    /**
     * The pregnancy status at the last check. It selects article category 2 when pregnant and 1
     * otherwise, and it decides whether the book header is kept.
     */
    boolean isInPregn = false;
    /**
     * Shared by onViewCreated and setUserVisibleHint so the recommendation is requested once per
     * user.
     */
    private boolean hasCalledRecommendDoctorData = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cachedUid = SPUtil.getInstance().getUid();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read on the first view creation, so the first article request uses the current status.
        if (isFirstTimeCreateView) {
            isInPregn = PeriodStateManager.getInstance().getState().isPregnant();
        }

        View view = inflater.inflate(R.layout.f_bbs_doctor, container, false);
        opvList = ViewUtils.findView(view, R.id.opv_list);
        setUpPullDwonView(opvList);

        if (isFirstTimeCreateView) {
            isFirstTimeCreateView = false;
            // Posted so that loading starts after this view has been built and returned.
            opvList.post(() -> loadData());
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A changed user resets the flag so the check below requests again for that user.
        if (hasUserChanged()) {
            cachedUid = SPUtil.getInstance().getUid();
            hasCalledRecommendDoctorData = false;
        }

        if (!hasCalledRecommendDoctorData) {
            hasCalledRecommendDoctorData = true;
            loadRecommendDoctorData();
        }
    }

    /**
     * 初始化下拉加载的文章列表view
     */
    private void setUpPullDwonView(OvulationPullDownView opvList) {
        // Called on every onCreateView. A new header view is built each time, while existing
        // adapters are reattached so loaded data is kept.
        ListView listView = opvList.getListView();
        listView.setDividerHeight(1);

        headerView = getHeaderView(listView);
        listView.addHeaderView(headerView);

        if (articleAdapter == null) {
            ArrayList<ScienceHallEntity.Item> dataList = new ArrayList<>();
            articleAdapter = new ScienceHallAdapter(getActivity(), dataList);
        }

        listView.setAdapter(articleAdapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                try {
                    if (getActivity() != null) {
                        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                            ImageLoader.getInstance().resumeRequests(getActivity());
                        } else if (AbsListView.OnScrollListener.SCROLL_STATE_FLING == scrollState) {
                            ImageLoader.getInstance().stopRequests(getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Reaching the bottom triggers onMore on its own, with no pull gesture needed.
        opvList.setAutoLoadAtButtom(true);
        opvList.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the books and article page 1.
                loadData();
            }

            @Override
            public void onMore() {
                // Loads the next article page, or only ends the loading state once everything has
                // been loaded.
                loadArticleData(false);
            }
        });
    }

    /**
     * The books scroll horizontally inside the list header. The all-books button opens the full
     * book list.
     */
    private View getHeaderView(ListView listView) {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.l_bbs_doctor_header, listView, false);
        RecyclerView recyclerView = ViewUtils.findView(headerView, R.id.rlv_book);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (bookAdapter == null) {
            ArrayList<Books> bookList = new ArrayList<>();
            bookAdapter = new BookAdapter(getActivity(), bookList);
        }
        recyclerView.setAdapter(bookAdapter);

        ViewUtils.findViewOnClick(headerView, R.id.btn_allBook, v -> {
            BookListActivity.start(getActivity());
        });
        return headerView;
    }

    private void loadData() {
        loadBookData();
        loadArticleData(true);
    }

    /**
     * The book list is transformed on its way to the main thread. Each book is flagged as read if
     * its id is in the stored read set, and the list is sorted with Books.ReadiedComparator.
     */
    private void loadBookData() {
        TServerImpl
                .getBooks(getContext(), 0, 1, 1, 100)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map((Function<PagerAble<Books>, ArrayList<Books>>) busmodel -> {
                    //数据转换， 增加是否读过的标记
                    ArrayList<Books> list = new ArrayList<>();
                    // A null list from the server becomes an empty list instead of a failure.
                    if (busmodel.list != null) {
                        list.addAll(busmodel.list);
                    }
                    Set<String> readiedSet = SPUtil.getInstance().getReadBooks();
                    for (Books data : list) {
                        data.hasReadied = readiedSet.contains(data.getBook_id());
                    }
                    Collections.sort(list, new Books.ReadiedComparator());
                    return list;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSingleObserver<ArrayList<Books>>() {
                    @Override
                    public void onNext(ArrayList<Books> books) {
                        // An empty result leaves the current books in place. Otherwise, addData
                        // with refresh set to true replaces them.
                        if (books.size() > 0) {
                            bookAdapter.addData(books, true);
                        }
                    }
                });
    }

    private void loadArticleData(boolean isRefresh) {
        // A refresh restarts paging at page 1 and clears the end-of-list flag.
        if (isRefresh) {
            hasLoadAll = false;
            pageIndex = 1;
        }

        // Once the end has been reached, load-more only ends the footer's loading state and sends
        // no request.
        if (hasLoadAll) {
            opvList.notifyDidMore();
            return;
        }

        TServerImpl
                .getScienceHall(getContext(), isInPregn ? 2 : 1, pageIndex, 5)
                .subscribe(new ProgressSingleObserver<ScienceHallEntity>() {
                    @Override
                    public void onNext(ScienceHallEntity entity) {
                        List<ScienceHallEntity.Item> list = entity.optList();
                        // An empty page marks the end of the list and switches the list to its
                        // ending state. pageIndex goes up only for non-empty pages, so after pages
                        // 1 and 2 it is 3.
                        if (list.size() == 0) {
                            hasLoadAll = true;
                            opvList.setEnding(true);
                        } else {
                            // isRefresh is passed on as the adapter's refresh flag.
                            articleAdapter.addData(list, isRefresh);
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Ends whichever indicator this request started: the pull-down refresh or
                        // the load-more footer.
                        if (isRefresh) {
                            opvList.refreshComplete();
                        } else {
                            opvList.notifyDidMore();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // hasUserStateChanged also stores the new status, so one change triggers exactly one
        // reload.
        if (hasUserStateChanged()) {//状态变了重新加载
            loadData();
        }

        // Pregnant users get no book header. Otherwise the header is added back only when the list
        // reports exactly one header view.
        if (isInPregn) {
            opvList.getListView().removeHeaderView(headerView);
        } else {
            if (opvList.getListView().getHeaderViewsCount() == 1) {
                opvList.getListView().addHeaderView(headerView);
            }
        }
    }

    /**
     * Returns whether the pregnancy status differs from the stored one and updates isInPregn as a
     * side effect, so a second call in a row returns false.
     */
    private boolean hasUserStateChanged() {
        boolean curInPregn = PeriodStateManager.getInstance().getState().isPregnant();
        boolean stateChanged = curInPregn != isInPregn;
        isInPregn = curInPregn;
        return stateChanged;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (hasUserChanged()) {
            cachedUid = SPUtil.getInstance().getUid();
            hasCalledRecommendDoctorData = false;
        }

        // The recommendation waits until the fragment is visible, unless onViewCreated has already
        // made the request for this user.
        if (isVisibleToUser && !hasCalledRecommendDoctorData) {
            hasCalledRecommendDoctorData = true;
            loadRecommendDoctorData();
        }
    }

    private boolean hasUserChanged() {
        return SPUtil.getInstance().getUid() != cachedUid;
    }

    private void loadRecommendDoctorData() {

        TServerImpl
                .getRecommendDoctors(getContext())
                .subscribe(new ProgressSingleObserver<List<RecommendDoctor>>() {
                    @Override
                    public void onNext(List<RecommendDoctor> recommendDoctors) {
                        showRecommandDoctorDialogIfNeeded(recommendDoctors);
                    }
                });
    }

    /**
     * A null or empty list shows no dialog.
     */
    private void showRecommandDoctorDialogIfNeeded(List<RecommendDoctor> data) {
        if (!Tools.isNotEmpty(data)) {
            return;
        }

        RecommendDoctorDialogFragment dialog = RecommendDoctorDialogFragment.newInstance(data);
        // The dialog's button callback passes the chosen doctor ids to followDoctors.
        dialog.setOnbuttonClickListener(ids -> followDoctors(ids));
        Tools.showDialogFragmentSafely(getChildFragmentManager(), dialog, "RecommondDialog");
    }

    private void followDoctors(ArrayList<Integer> ids) {
        if (Tools.isNotEmpty(ids)) {
            // The ids are joined with commas and sent in one request; for example, [4, 9] becomes
            // "4,9". An empty list sends nothing.
            TServerImpl
                    .postScienceFollow(getContext(), 1, TextUtils.join(",", ids), "")
                    .compose(new DialogObserver(getActivity(), null))
                    .subscribe(new ProgressSingleObserver<>());
        }
    }

    /**
     * Keeps its own list, copied from the constructor argument, so changes to the caller's list do
     * not affect it.
     */
    class BookAdapter extends RecyclerView.Adapter<BookVH> {
        private Context context;
        private ArrayList<Books> datalist;

        BookAdapter(Context context, List<Books> dataList) {
            this.context = context;
            datalist = new ArrayList<>();
            datalist.addAll(dataList);
        }

        @NonNull
        @Override
        public BookVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bbs_doctor_book, parent, false);
            return new BookVH(view);
        }

        @Override
        public int getItemCount() {
            return datalist.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BookVH holder, int position) {
            Books data = datalist.get(position);

            ImageLoader.getInstance().loadImagePlaceholder(context,
                    data.getCover(), holder.coverImageView, R.drawable.lesson_cover_defaul_pic);
            holder.tagImageView.setVisibility(data.hasReadied ? View.VISIBLE : View.INVISIBLE);


            // A click marks the book as read on the tag icon, on the object and in the stored set.
            // The mark therefore survives rebinding, and the next loadBookData finds it again.
            holder.coverImageView.setOnClickListener(v -> {
                holder.tagImageView.setVisibility(View.VISIBLE);
                data.hasReadied = true;
                SPUtil.getInstance().addReadBook(data.getBook_id());
                AnalyticsEvents.onEventBBSV4("医生有话说图书点击");
                LessonDetailActivity.launch(context, data);
            });
        }

        void addData(List<Books> data, boolean refresh) {
            // refresh replaces the current books; otherwise the new ones are appended. Either way
            // the whole strip is redrawn.
            if (refresh) {
                datalist.clear();
            }
            datalist.addAll(data);
            notifyDataSetChanged();
        }
    }

    private static class BookVH extends RecyclerView.ViewHolder {
        ImageView tagImageView;
        ImageView coverImageView;

        BookVH(View itemView) {
            super(itemView);
            tagImageView = ViewUtils.findView(itemView, R.id.iv_tag);
            coverImageView = ViewUtils.findView(itemView, R.id.iv_cover);
        }
    }
}
