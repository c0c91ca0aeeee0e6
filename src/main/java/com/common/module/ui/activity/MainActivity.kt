/*
 * Runs the quiz home screen, where the player answers three-option questions, spends energy on
 * each answer and collects red packets; buttons open mission, sign-in, user-center, team, theatre,
 * assist, transfer and lucky-wheel screens. onCreate feeds three view models' state into
 * observeEvent, registers click handlers and LiveData observers, then fires the first requests.
 * Their results come back through the observers in subscribeData. The question list, current index
 * and energy live in MainViewModel, and the activity reads them to render and advance questions.
 * Each of the two banner slots has its own helper.
 */
package com.common.module.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback
import com.common.module.databinding.ActivityMainBinding
import com.common.module.logic.bean.AdUnitResponseBean
import com.common.module.logic.bean.AnswerCorrect
import com.common.module.logic.bean.BannerAd
import com.common.module.logic.bean.BigReward
import com.common.module.logic.bean.GetRedPacketParams
import com.common.module.logic.bean.LevelReward
import com.common.module.logic.bean.MissionTypeParams
import com.common.module.logic.bean.NoneReward
import com.common.module.logic.bean.OnLineReward
import com.common.module.logic.bean.QuizHomeBottom
import com.common.module.logic.bean.QuizHomeTop
import com.common.module.logic.bean.RewardPowerResponseBean
import com.common.module.logic.bean.RewardType
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.dialog.DailySignDialog
import com.common.module.ui.dialog.GetRedPacketDialog
import com.common.module.ui.dialog.IncorrectAnswerDialog
import com.common.module.ui.dialog.MainMessageDialog
import com.common.module.ui.dialog.MissionDialog
import com.common.module.ui.dialog.MissionTypeDialog
import com.common.module.ui.dialog.MoneyBagDialog
import com.common.module.ui.dialog.RewardRedPacketDialog
import com.common.module.ui.fragment.UserCenterFragment
import com.common.module.ui.vm.AdViewModel
import com.common.module.ui.vm.MainViewModel
import com.common.module.ui.vm.UserInfoViewModel
import com.hebcd.cdxt.R

class MainActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    private var binding: ActivityMainBinding? = null
    /**
     * Each view model is created lazily on first access, through store, factory and extras
     * providers built with this activity.
     */
    private val viewModel by ViewModelLazy(MainViewModel::class, MainStoreProvider(this), MainFactoryProvider(this), MainExtrasProvider(null, this))
    private val adViewModel by ViewModelLazy(AdViewModel::class, MainAdStoreProvider(this), MainAdFactoryProvider(this), MainAdExtrasProvider(null, this))
    private val userInfoViewModel by ViewModelLazy(UserInfoViewModel::class, MainUserInfoStoreProvider(this), MainUserInfoFactoryProvider(this), MainUserInfoExtrasProvider(null, this))
    /**
     * There is one helper per banner slot; loadBanner picks one by position, and onDestroy
     * releases both.
     */
    private val topBannerHelper by lazy(MainBannerHelperFactory)
    private val bottomBannerHelper by lazy(MainBannerHelperProvider)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding!!.lifecycleOwner = this
        observeEvent(viewModel.state)
        observeEvent(adViewModel.state)
        observeEvent(userInfoViewModel.state)
        // This is called before any request below is issued, so those requests run after the
        // cached token has been handled.
        userInfoViewModel.saveTokenFromCache()
        initViews()
        subscribeData()
        viewModel.getUserAndQuestionsData()
        viewModel.getNoticeData()
        // Both banner slots request an ad unit with NoneReward. Each reply arrives through
        // adUnitResult and is placed by loadBanner.
        adViewModel.loadAd(BannerAd(BannerAd.BannerPosition.Top), QuizHomeTop, NoneReward)
        adViewModel.loadAd(BannerAd(BannerAd.BannerPosition.Bottom), QuizHomeBottom, NoneReward)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Accessing the lazy helpers here creates any that were never used before their ads are
        // destroyed.
        topBannerHelper.destroyAds()
        bottomBannerHelper.destroyAds()
    }

    private fun initViews() {
        // Each answer button sends its fixed key, item_a to item_c, which is the same form
        // answerResult uses for correctAnswer.
        listOf(R.id.main_item_a to "item_a", R.id.main_item_b to "item_b", R.id.main_item_c to "item_c").forEach { (id, item) ->
            requireViewById<Button>(id).setOnClickListener { answer(item) }
        }
        requireViewById<Button>(R.id.main_pick_energy).setOnClickListener { viewModel.pick() }
        requireViewById<Button>(R.id.main_pass_red_packet).setOnClickListener { viewModel.singleRewardPower(LevelReward) }
        requireViewById<Button>(R.id.main_online_red_packet).setOnClickListener { viewModel.singleRewardPower(OnLineReward) }
        requireViewById<Button>(R.id.main_big_red_packet).setOnClickListener { viewModel.singleRewardPower(BigReward) }
        requireViewById<Button>(R.id.main_mission).setOnClickListener {
            // When the mission dialog is dismissed, it runs a MainLuckyWheelOpener, the same
            // action the main_lucky_wheel button invokes directly.
            MissionDialog().also { it.dismissCallback = MainLuckyWheelOpener(this) }.showDialogFragment()
        }
        requireViewById<Button>(R.id.main_sign_in).setOnClickListener { DailySignDialog().showDialogFragment() }
        requireViewById<Button>(R.id.main_user_center).setOnClickListener { UserCenterFragment().showDialogFragment() }
        requireViewById<Button>(R.id.main_team).setOnClickListener { TeamActivity.startActivity(this) }
        requireViewById<Button>(R.id.main_theatre).setOnClickListener { TheatreActivity.startActivity(this) }
        requireViewById<Button>(R.id.main_assist).setOnClickListener { AssistRecordingActivity.startActivity(this) }
        requireViewById<Button>(R.id.main_transfer).setOnClickListener { startActivity(Intent(this, GoldCoinTransferActivity::class.java)) }
        requireViewById<Button>(R.id.main_lucky_wheel).setOnClickListener { MainLuckyWheelOpener(this).invoke() }
    }

    private fun answer(item: String) {
        // With no energy, no request is sent: the player gets a toast and the question stays
        // unanswered.
        if (viewModel.isEnergyEmpty()) {
            showToast(R.string.main_energy_empty)
            return
        }
        viewModel.getAnswer(item)
    }

    private fun showQuestion() {
        // When there is no current question, the views keep whatever they showed before.
        val question = viewModel.getCurrentQuestion() ?: return
        requireViewById<TextView>(R.id.main_question).text = question.question
        requireViewById<Button>(R.id.main_item_a).text = question.itemA
        requireViewById<Button>(R.id.main_item_b).text = question.itemB
        requireViewById<Button>(R.id.main_item_c).text = question.itemC
    }

    private fun subscribeData() {
        viewModel.goldText.observe(this) { requireViewById<TextView>(R.id.main_gold).text = it }
        viewModel.redPacketText.observe(this) { requireViewById<TextView>(R.id.main_red_packet).text = it }
        viewModel.energy.observe(this) { requireViewById<TextView>(R.id.main_energy).text = it.toString() }
        viewModel.userInitData.observe(this) { bean ->
            bean ?: return@observe
            // energyTotal is converted to Float and truncated toward zero, so 12.9 becomes 12.
            viewModel.setEnergy(bean.property.energyTotal.toFloat().toInt())
            // The mission-type dialog appears only when the task asks for it, and it carries the
            // task's options and intro link.
            if (bean.task.showMissionTypeDialog()) {
                MissionTypeDialog.newInstance(MissionTypeParams(bean.task.options, bean.task.introLink)).showDialogFragment()
            }
        }
        viewModel.questionListData.observe(this) { bean ->
            bean ?: return@observe
            // The list is replaced, not appended to, and showQuestion then shows whatever index
            // the view model holds.
            viewModel.questions.clear()
            viewModel.questions.addAll(bean.questions)
            showQuestion()
        }
        viewModel.answerResult.observe(this) { bean ->
            bean ?: return@observe
            // Energy is decremented locally on every answer result, right or wrong. Example: 7
            // correct out of 10 shows as 7/10.
            viewModel.decrementEnergy()
            requireViewById<TextView>(R.id.main_achieve).text = "${bean.achieve.correctAnswer}/${bean.achieve.totalAnswer}"
            if (!bean.result) {
                val question = viewModel.getCurrentQuestion()
                // The returned key is mapped back to the option text of the question still on
                // screen, since the index has not advanced yet. An unknown key, or no current
                // question, falls back to the raw key.
                val right = when (bean.correctAnswer) {
                    "item_a" -> question?.itemA
                    "item_b" -> question?.itemB
                    "item_c" -> question?.itemC
                    else -> null
                }
                IncorrectAnswerDialog.newInstance(right ?: bean.correctAnswer).showDialogFragment()
            } else if (bean.passRedPacket.isCanReceive == 1) {
                viewModel.singleRewardPower(LevelReward)
            } else if (bean.advKey == AnswerCorrect.code) {
                GetRedPacketDialog.newInstance(GetRedPacketParams(3)).showDialogFragment()
            }
            // The index advances after every answer, right or wrong, and the next question is
            // shown.
            viewModel.setCurrentQuestionIndex(viewModel.getCurrentQuestionIndex() + 1)
            showQuestion()
        }
        viewModel.rewardPowerResult.observe(this) { bean ->
            bean ?: return@observe
            // The red packet is shown only when the stored reward type is a success; a failed
            // Result is ignored.
            viewModel.getRewardTypeResult().onSuccess { showRedPacket(it, bean) }
        }
        adViewModel.adUnitResult.observe(this, MainFunctionObserver { loadBanner(it as AdUnitResponseBean) })
        viewModel.noticeResult.observe(this) { bean ->
            bean?.notice ?: return@observe
            // A notice dialog opens only when the response carries a non-null notice, and its
            // callback gets both the response and this activity.
            MainMessageDialog.newInstance(bean.notice).also { it.callback = MainNoticeCallback(bean, this) }.showDialogFragment()
        }
    }

    private fun showRedPacket(type: RewardType, bean: RewardPowerResponseBean) {
        // Example: for OnLineReward only lineRedPacket counts. If that packet is null or its flag
        // is 0, the result is not 1 and a toast is shown instead.
        val canReceive = when (type) {
            LevelReward -> bean.passRedPacket?.isCanReceive
            OnLineReward -> bean.lineRedPacket?.isCanReceive
            BigReward -> bean.bigRedPacket?.isCanReceive
            else -> null
        }
        if (canReceive != 1) {
            showToast(R.string.main_red_packet_not_ready)
            return
        }
        // Whichever dialog is shown, receiving opens GetRedPacketDialog with
        // GetRedPacketParams(0).
        val receive = View.OnClickListener { GetRedPacketDialog.newInstance(GetRedPacketParams(0)).showDialogFragment() }
        // The online packet uses the money-bag dialog, while level and big packets use the
        // red-packet dialog.
        if (type == OnLineReward) {
            MoneyBagDialog.newInstance(3).also { it.clickListener = receive }.showDialogFragment()
        } else {
            RewardRedPacketDialog.newInstance(3).also { it.receiveListener = receive }.showDialogFragment()
        }
    }

    private fun loadBanner(bean: AdUnitResponseBean) {
        // The ad unit id is looked up to find the load request that asked for it; nothing happens
        // if that lookup fails.
        adViewModel.getAdLoadRequest(bean.adUnitId).onSuccess { request ->
            val top = (request.adLoadType as? BannerAd)?.position == BannerAd.BannerPosition.Top
            // Any request whose load type is not a top BannerAd, including a non-banner type, goes
            // to the bottom slot.
            val helper = if (top) topBannerHelper else bottomBannerHelper
            val container = requireViewById<ViewGroup>(if (top) R.id.main_top_banner else R.id.main_bottom_banner)
            helper.loadBannerAd(this, container, bean.adUnitId, 350f, 50f, object : AdShowCallback {
                override fun onShow(adInfo: String?) {
                    adInfo?.let { adViewModel.adInfoRepost(it) }
                }

                override fun onClose(isReward: Boolean) {
                    // Closing a banner destroys that slot's ads and empties its container.
                    helper.destroyAds()
                    container.removeAllViews()
                }

                override fun onError(code: String?, msg: String?) {}
            })
        }
    }
}
