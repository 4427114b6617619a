/*
 * Holds the UI state of a post-detail screen as LiveData, each state kept in a private
 * MutableLiveData and exposed through a read-only view. The screen calls the load and update
 * methods with a PostDetail it already holds. Circles, reward and goods come from TServerImpl Rx
 * requests and are written in onNext. Head, text and user-info states are computed at once from
 * the post. updateUserInfo reads the current visible value, so setVisible must run first for the
 * follow flag to be current.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import android.app.Application
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import util.DateUtils
import app.util.StringUtils
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.R
import com.evnotra.crazy.entity.BBSCircleListBean
import com.evnotra.crazy.entity.MessageEntity
import com.evnotra.crazy.entity.PostAuthorList
import com.evnotra.crazy.entity.PostDetail
import com.evnotra.crazy.entity.PostDetailBottomGoods
import com.evnotra.crazy.entity.RewardThreadEntity
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.communitys.post.detail.view.TitleUserInfoView
import com.evnotra.crazy.ui.communitys.post.detail.view.UserInfoBarView
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.UrlClickableSpan
import com.evnotra.crazy.utils.extention.asLiveData
import com.evnotra.lib.bznettools.ErrorHandlerObserver
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import kotlin.math.abs
import kotlin.math.ceil

class PostDetailViewModel(application: Application) : AndroidViewModel(application) {

	private val recommendGoodsData = MutableLiveData<List<PostDetailBottomGoods.RecommendGoods>?>()
	val recommendGoods = recommendGoodsData.asLiveData()

	/**
	 * Starts false, so updateUserInfo reports followVisible as false until setVisible has been
	 * called.
	 */
	private val visibleData = MutableLiveData<Boolean>(false)
	val visible = visibleData.asLiveData()

	private val userInfoData = MutableLiveData<Pair<UserInfoBarView.UserInfoBarState, TitleUserInfoView.TitleUserInfoState>>()
	val userInfo = userInfoData.asLiveData()

	private val circlesData = MutableLiveData<List<BBSCircleListBean.BBSCircleBean>?>()
	val circles = circlesData.asLiveData()

	private val rewardStateData = MutableLiveData<PostRewardState>()
	val rewardState = rewardStateData.asLiveData()

	private val headStateData = MutableLiveData<SpecialPostHeadState?>()
	val headState: LiveData<SpecialPostHeadState?> = headStateData.asLiveData()

	private val textData = MutableLiveData<CharSequence>()
	val text = textData.asLiveData()

	/**
	 * Set while a getJsonByIntPair request is pending and cleared in that request's onNext or
	 * onError, so it guards only requestWithGuard.
	 */
	private var isRequesting = false

	fun loadCircles(tid: Int, postDetail: PostDetail?) {
		// Circles are fetched only when the post's author id equals the stored uid; for any other
		// author the state is set to null.
		if (postDetail?.authorid == SPUtil.getInstance().uid) {
			// A failed request is turned into an empty list, so observers receive [] and no error
			// reaches the observer.
			TServerImpl.getBbsCircleList(null, tid)
				.map { it.list }
				.onErrorReturnItem(emptyList())
				.subscribe(object : DialogErrorObserver<List<BBSCircleListBean.BBSCircleBean>>() {
					override fun onNext(list: List<BBSCircleListBean.BBSCircleBean>) {
						circlesData.value = list
						super.onNext(list)
					}
				})
		} else {
			circlesData.value = null
		}
	}

	fun loadRewardState(isPregnancyBB: Boolean, tid: Int, postDetail: PostDetail?) {
		// Pregnancy boards and the user's own post get a hidden state with empty text and no
		// avatars, and no request is made.
		if (isPregnancyBB || postDetail?.authorid == SPUtil.getInstance().uid) {
			rewardStateData.value = PostRewardState(false, "", emptyList())
			return
		}

		TServerImpl.getRewardThreads(null, 1, tid, 1, 8)
			.onErrorReturnItem(RewardThreadEntity())
			.subscribe(object : DialogErrorObserver<RewardThreadEntity>() {
				override fun onNext(entity: RewardThreadEntity) {
					// A count of zero uses a fixed phrase. Otherwise the count is put into a font
					// tag, so 5 gives "已有<font color=\"#FF6186\">5</font>姐妹打赏", and Html.fromHtml
					// turns that tag into a colored span.
					val s = if (entity.count == 0) "打赏是最好的赞美" else {
						"已有<font color=\"#FF6186\">%s</font>姐妹打赏".format(entity.count)
					}
					val contentText = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY)
					val avatarList = entity.optList().map { it.avatar }
					rewardStateData.value = PostRewardState(true, contentText, avatarList)
					super.onNext(entity)
				}
			})
	}

	fun loadGoods(tid: Int) {
		// Zero or negative tids send no request, so recommendGoods keeps its previous value.
		if (tid > 0) {
			TServerImpl.getPostBottomGoods(null, tid)
				.subscribe(object : ErrorHandlerObserver<PostDetailBottomGoods>() {
					override fun onNext(postDetailBottomShoppings: PostDetailBottomGoods) {
						super.onNext(postDetailBottomShoppings)
						recommendGoodsData.value = postDetailBottomShoppings.glist
					}
				})
		}
	}

	/**
	 * 请求，上一次请求未结束时忽略
	 */
	fun requestWithGuard(tid: Int, authorid: Int) {
		// A second call while a request is pending returns at once and is dropped, not queued.
		if (isRequesting) return
		isRequesting = true

		TServerImpl.getJsonByIntPair(null, tid, authorid)
			.subscribe(object : ErrorHandlerObserver<JsonElement>() {
				override fun onError(t: Throwable) {
					super.onError(t)
					isRequesting = false
				}

				override fun onNext(json: JsonElement) {
					super.onNext(json)
					isRequesting = false
				}
			})
	}

	fun setVisible(b: Boolean) {
		visibleData.value = b
	}

	fun setThreadText(postDetail: PostDetail?) {
		// A null post or a missing thread_text becomes JsonNull, which Gson reads as null, so the
		// text ends up empty.
		val desc: JsonElement? = postDetail?.yanjiusheng?.thread_text ?: JsonNull.INSTANCE
		val messages: List<MessageEntity>? =
			Gson().fromJson(desc, object : TypeToken<List<MessageEntity?>?>() {}.type)
		// Appends each message to one builder. "text" entries get StringUtils.applySpans alone,
		// and "url" entries also get a pink clickable span for their url. Any other type is
		// skipped.
		val s: CharSequence = if (messages.isNullOrEmpty()) "" else messages.fold(SpannableStringBuilder()) { acc, next ->
			acc.also {
				when(next.type) {
					"text" -> {
						it.append(StringUtils.applySpans(next.content))
					}
					"url" -> {
						it.append(
							StringUtils.applySpans(
							next.content, UrlClickableSpan(
								next.url,
								Color.parseColor("#ff8ca9")
							)
						))
					}
				}
			}
		}
		textData.value = s
	}

	fun updateSpecialPostHead(postDetail: PostDetail?) {
		// Branches are tested in order and the first match wins, so a grab-floor post that also
		// has a sort shows the grab-floor head. No match gives a hidden state with null title and
		// subtitle.
		headStateData.value = when {
			// 抢楼贴
			postDetail != null && 4 == (4 and postDetail.status) -> {
				// Bit test on status: 5 (binary 101) has bit 4 set and matches, but 3 does not.
				// The start and end times are seconds, multiplied by 1000 for milliseconds.
				val s = "本帖为抢楼贴, 截止楼层: %d\n抢楼开始: %s\n抢楼结束: %s\n奖励楼层: %s".format(
					postDetail.stopfloor,
					DateUtils.timestamp2Data(postDetail.starttimefrom * 1000L, "yyyy-MM-dd HH:mm"),
					DateUtils.timestamp2Data(postDetail.starttimeto * 1000L, "yyyy-MM-dd HH:mm"),
					postDetail.rewardfloor
				)
				SpecialPostHeadState(
					imgRes = R.drawable.bbs_imgbg_grab,
					title = "抢楼",
					subTitle = s
				)
			}
			postDetail != null && postDetail.sort != null -> {
				// The icon depends on these exact fid and sortid pairs. Any other pair gives 0.
				val imgWarn = when {
					postDetail.fid == 1929 &&
						postDetail.sortid == 26 -> R.drawable.bbs_imgbg_seeadr
					postDetail.fid == 25 &&
						postDetail.sortid == 15 -> R.drawable.bbs_imgbg_produce
					postDetail.fid == 2258 &&
						postDetail.sortid == 3 -> R.drawable.bbs_imgbg_pregnancy
					else -> 0
				}
				// One line per option, as "title：value". Type 6 shows typeurl instead of content.
				val s = postDetail.sort.optionlist.joinToString("\n") {
					"${it.title}：${if (it.type == 6) it.typeurl else it.content}"
				}
				SpecialPostHeadState(
					imgRes = imgWarn,
					title = postDetail.sort.name,
					subTitle = s
				)
			}
			postDetail != null && postDetail.special == 4 &&
				postDetail.activity != null -> {
				// 没有结束时间时只显示开始时间
				val strTemplate = if (postDetail.activity.starttimeto == 0) {
					"%s %s"
				} else {
					"%s 至 %s"
				}
				// The template is spliced in before formatting. With no end time the middle
				// argument is "", so the first line is the start time followed by a space.
				val s = "$strTemplate\n%s".format(
					DateUtils.timestamp2Data(
						postDetail.activity.starttimefrom * 1000L,
						"yyyy-MM-dd HH:mm"
					),
					if (postDetail.activity.starttimeto == 0) {
						""
					} else {
						DateUtils.timestamp2Data(
							postDetail.activity.starttimeto * 1000L,
							"yyyy-MM-dd HH:mm"
						)
					},
					postDetail.activity.place
				)

				SpecialPostHeadState(
					imgRes = R.drawable.bbs_imgbg_activity,
					imgUrl = postDetail.activity.getAttachurl(),
					title = "活动",
					subTitle = s
				)
			}
			postDetail != null && postDetail.special ==
				3 -> {
				// Both values use the absolute price, and the second is 20% rounded up. A price of
				// -12 gives "12" and ceil(2.4) = 3.
				val desc = getApplication<CrazyApplication>()
					.getString(R.string.post_detail_reward_jindou,
						"${abs(postDetail.price)}",
					ceil(abs(postDetail.price) * 0.2).toInt().toString())
				SpecialPostHeadState(
					imgRes = R.drawable.bbs_imgbg_reward,
					title = desc,
					subTitle = "三天后楼主未设置最佳答案\n版主有权代为选择",
					solvedImgRes = if (postDetail.best == null) R.drawable.bbs_img_postreward_unsolve else R.drawable.bbs_img_postreward_solve
				)
			}
			else -> SpecialPostHeadState(
				imgRes = 0,
				title = null,
				subTitle = null,
				isVisible = false
			)
		}
	}

	/**
	 * 用户信息更新
	 */
	fun updateUserInfo(
		postDetail: PostDetail?,
		entity: PostDetail.DataEntity?,
		authorMap: Map<Int, PostAuthorList.ListEntity?>
	) {

		val isVipRight = postDetail?.isVipRight() ?: false
		val mList = postDetail?.yanjiusheng?.medals

		// The author record is looked up by the entry's authorid. A null entry or a missing key
		// leaves it null, and then titleImg is null.
		val authorEntity = entity?.run {
			authorMap[this.authorid]
		}
		val titleImg = authorEntity?.department?.iconImg

		// Precedence: institution slogan, then the fixed admin label, then the department slogan.
		// Without an entry the slogan is empty.
		val slogan = when {
			entity != null && entity.getIs_institution(authorMap) == 1 -> {
				entity.getInstitution_slogan(authorMap)
			}
			entity != null && entity.getIs_admin(authorMap) == 1 -> {
				"管理员"
			}
			entity != null -> {
				entity.getDepartment_slogan(authorMap)
			}
			else -> {
				""
			}
		}
		val userId = entity?.authorid?.toLong() ?: 0L
		val avatarUrl = entity?.avatar ?: ""
		val userName = entity?.author ?: ""
		val views = postDetail?.views ?: 0
		// Only a displayorder of exactly -10 shows the department; any other value, or a null
		// post, hides it.
		val departmentVisible = postDetail?.displayorder == -10
		val followVisible = visible.value ?: false

		val state = UserInfoBarView.UserInfoBarState(
			userId = userId,
			avatar = avatarUrl,
			userName = userName,
			isVipRight = isVipRight,
			slogan = slogan,
			titleImg = titleImg,
			views = views,
			isDepartmentVisible = departmentVisible,
			followVisible = followVisible,
			medals = entity?.getMedal(authorMap)
		)
		// The title state copies the bar state's fields. For medals it uses the post's yanjiusheng
		// medals, while the bar uses entity.getMedal(authorMap).
		userInfoData.value = Pair(
			state,
			TitleUserInfoView.TitleUserInfoState(
				state.userId,
				state.avatar,
				state.userName,
				state.isVipRight,
				state.slogan,
				state.followVisible,
				mList
			)
		)
	}

	data class PostRewardState constructor(
		val isVisible: Boolean,
		val detailText: CharSequence,
		val avatars: List<String>
	)

	/**
	 * isVisible defaults to true. Only the fallback branch of updateSpecialPostHead sets it to
	 * false.
	 */
	data class SpecialPostHeadState constructor(
		val imgRes: Int,
		val imgUrl: String? = null,
		val title: String?,
		val subTitle: String?,
		val isVisible: Boolean = true,
		val solvedImgRes: Int = 0
	)
}
