/*
 * Shows one home-visit task screen, lets the user fill in its repair and supplement sections, and
 * sends them back to the server. onCreate reads the "id", "projectCode" and "pageStatus" extras,
 * chooses edit or read-only mode, and asks VisitTaskInfoPresenter to load the record. The
 * presenter answers through mvpData or mvpError. Picker rows open other activities for a result;
 * onActivityResult keeps each returned id and name in paired fields, and checkData later copies
 * those ids and the typed text into fresh submit beans. A successful submit posts a VisitTaskEvent
 * on EventBus and closes the screen.
 */
package com.evlavik.carhome.ui.fv.jiafang;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.dfim.CityAreaActivity;
import com.evlavik.carhome.ui.mvp.event.VisitTaskEvent;
import com.evlavik.carhome.ui.mvp.presenter.VisitTaskInfoPresenter;
import com.evlavik.carhome.ui.mvp.view.VisitTaskInfoView;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.model.response.jiafang.JiaFangInfoResponseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 家访任务
 */
public class VisitTaskInfoActivity extends BaseActivity implements VisitTaskInfoView {
    /**
     * Both constants are passed to every LogsUtil call here, and PAGE_CODE is also handed to
     * BookListActivity.setParentCode before the attachment picker opens.
     */
    public static final String PAGE_CODE = "JIAFANGINFO";
    public static final String PAGE_TITLE = "家访详情";

    /**
     * Written only by setViewEnabled. It is read in every picker branch of onViewClicked, and it
     * decides whether the attachment row opens the picker or the photo viewer. It starts false, so
     * a pageStatus other than "0" or "1" leaves all pickers inert, and the submit button keeps
     * whatever visibility the layout gives it.
     */
    private boolean click;  //页面是否可以编辑

    /**
     * ButterKnife fills these fields in onCreate. The view1 group only shows BaseInfoBean values
     * from setViewData; setViewEnabled and checkData never touch it.
     */
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.view1_tv_name)
    TextView view1TvName;
    @BindView(R.id.view1_tv_number)
    TextView view1TvNumber;
    @BindView(R.id.view1_tv_jinjilianxiren)
    TextView view1TvJinjilianxiren;
    @BindView(R.id.view1_tv_jinjilianxirendianhua)
    TextView view1TvJinjilianxirendianhua;
    @BindView(R.id.view1_tv_rongzijine)
    TextView view1TvRongzijine;
    @BindView(R.id.view1_tv_hetonghao)
    TextView view1TvHetonghao;
    @BindView(R.id.view1_tv_cheliangpinpai)
    TextView view1TvCheliangpinpai;
    @BindView(R.id.view1_tv_xianyueshouru)
    TextView view1TvXianyueshouru;
    @BindView(R.id.view1_tv_juzhudiqu)
    TextView view1TvJuzhudiqu;
    @BindView(R.id.view1_tv_idcard_address)
    TextView view1TvIdcardAddress;
    @BindView(R.id.view1_tv_xiangongzuodanwei)
    TextView view1TvXiangongzuodanwei;
    @BindView(R.id.view1_tv_danweidizhi)
    TextView view1TvDanweidizhi;
    /**
     * The view2 group is the editable repair section. Its EditTexts are read directly in
     * checkData. Its picker TextViews only show a name, while the id that is actually submitted
     * lives in the matching idView2... field.
     */
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.view2_et_kehudianhua)
    EditText view2EtKehudianhua;
    @BindView(R.id.view2_et_lianxirenname)
    EditText view2EtLianxirenname;
    @BindView(R.id.view2_et_lianxirenphone)
    EditText view2EtLianxirenphone;
    @BindView(R.id.view2_tv_lianxirenguanxi)
    TextView view2TvLianxirenguanxi;
    @BindView(R.id.view2_et_shiyongren)
    EditText view2EtShiyongren;
    @BindView(R.id.view2_et_shiyongrenphone)
    EditText view2EtShiyongrenphone;
    @BindView(R.id.view2_tv_shiyongrenguanxi)
    TextView view2TvShiyongrenguanxi;
    @BindView(R.id.view2_et_huankuanren)
    EditText view2EtHuankuanren;
    @BindView(R.id.view2_et_huankuanrenphone)
    EditText view2EtHuankuanrenphone;
    @BindView(R.id.view2_tv_huankuanrenguanxi)
    TextView view2TvHuankuanrenguanxi;
    @BindView(R.id.view2_tv_zhuafangleixing)
    TextView view2TvZhuafangleixing;
    @BindView(R.id.view2_tv_shineizhuangxiu)
    TextView view2TvShineizhuangxiu;
    @BindView(R.id.view2_tv_tanhuaduixiang)
    TextView view2TvTanhuaduixiang;
    @BindView(R.id.view2_tv_shijichafangdizhi)
    TextView view2TvShijichafangdizhi;
    @BindView(R.id.view2_et_xiangxidizhi)
    EditText view2EtXiangxidizhi;
    @BindView(R.id.view2_tv_dizhileixing)
    TextView view2TvDizhileixing;
    /**
     * The view3 group is the supplement section. It follows the same split as view2: four pickers
     * whose ids are kept in fields, and five free-text EditTexts.
     */
    @BindView(R.id.view3)
    LinearLayout view3;
    @BindView(R.id.view3_tv_huankuannengli)
    TextView view3TvHuankuannengli;
    @BindView(R.id.view3_tv_huankuanyiyuan)
    TextView view3TvHuankuanyiyuan;
    @BindView(R.id.view3_tv_fangqicheliang)
    TextView view3TvFangqicheliang;
    @BindView(R.id.view3_tv_qianshoulvshihan)
    TextView view3TvQianshoulvshihan;
    @BindView(R.id.view3_et_huankuanchengnuo)
    EditText view3EtHuankuanchengnuo;
    @BindView(R.id.view3_et_kuanxianglaiyuan)
    EditText view3EtKuanxianglaiyuan;
    @BindView(R.id.view3_et_yuqiyuanyin)
    EditText view3EtYuqiyuanyin;
    @BindView(R.id.view3_et_chulijianyi)
    EditText view3EtChulijianyi;
    @BindView(R.id.view3_et_beizhu)
    EditText view3EtBeizhu;
    /**
     * The view4 row is the attachment entry. Its label is "去查看" in read-only mode, and in edit
     * mode it shows whether the jfList returned by the picker is non-empty.
     */
    @BindView(R.id.view4)
    LinearLayout view4;
    @BindView(R.id.view4_tv_fujian)
    TextView view4TvFujian;
    /**
     * The view5 row shows the collector name. Choosing from it requires collector to be loaded
     * first.
     */
    @BindView(R.id.view5)
    LinearLayout view5;
    @BindView(R.id.view5_tv_cuishourenyuan)
    TextView view5TvCuishourenyuan;
    /**
     * Shown only when setViewEnabled(true) runs. In read-only mode it is GONE, so checkData and
     * submitData cannot be reached.
     */
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Set from the ACTION_INFO response in mvpData. Besides filling the views, it supplies the
     * project code and contract code that the submit branch copies into submitRecordBean.
     */
    private JiaFangInfoResponseObject.RecordBean record; //基础项内容
    /**
     * Built with this activity as its view at field initialisation, so the presenter reports back
     * through mvpData and mvpError on this instance.
     */
    private VisitTaskInfoPresenter visitTaskInfoPresenter = new VisitTaskInfoPresenter(this);
    /**
     * Created lazily by checkData and reused by every later submit attempt. A run that fails
     * partway keeps the values set by earlier steps, and those values are overwritten on the next
     * run.
     */
    private JiaFangInfoResponseObject.RecordBean submitRecordBean;  //提交项内容
    private JiaFangInfoResponseObject.RecordBean.InformationRepairBean submitInformationRepairBean; //提交项内容
    private JiaFangInfoResponseObject.RecordBean.InformationSupplementBean submitInformationSupplementBean; //提交项内容
    /**
     * Taken from the loaded record. Its collector list is the only data passed to the picker for
     * request 1013, and the view5 tap is ignored while it is null.
     */
    private JiaFangInfoResponseObject.RecordBean.CollectorBean collector; //催收人员内容
    private JiaFangInfoResponseObject.RecordBean.CollectorBean submitCollectorBean; //提交项催收人员内容
    /**
     * Rebuilt from jfList on every checkData call that gets past the attachment check.
     */
    private List<JiaFangInfoResponseObject.RecordBean.ImageListBean> submitImageList; //提交项
    /**
     * Holds the existing image URLs joined by commas, built in setViewData. The read-only
     * attachment tap splits it back into an array for PhotoViewActivity; for example, URLs a and b
     * become "a,b" and then {"a","b"}.
     */
    private StringBuffer fileUrl; //已存在文件路径

    //存储id和名称
    private String idView2TvLianxirenguanxi;   //联系人关系code
    /**
     * Each picker keeps an id/name pair. The id goes into the submit bean and the name is only
     * displayed and logged. setViewData shows server text in these TextViews but never sets the
     * ids, so checkData still demands a fresh pick for each selector.
     */
    private String strView2TvLianxirenguanxi;  //联系人关系name
    private String idView2TvShiyongrenguanxi;  //使用人关系id
    private String strView2TvShiyongrenguanxi; //使用人关系
    private String idView2TvHuankuanrenguanxi;  //还款人关系id
    private String strView2TvHuankuanrenguanxi; //还款人关系
    private String idView2TvZhuafangleixing;  //住房类型id
    private String strView2TvZhuafangleixing; //住房类型
    private String idView2TvShineizhuangxiu;   //室内装修id
    private String strView2TvShineizhuangxiu;  //室内装修
    private String idView2TvTanhuaduixiang;    //谈话对象id
    private String strView2TvTanhuaduixiang;   //谈话对象
    /**
     * Expected to hold two comma-separated parts. checkData uses part 0 as the province id and
     * part 1 as the city id, so "p1,c1" becomes province "p1" and city "c1".
     */
    private String cityIdView2TvShijichafangdizhi;   //查房地址所属省市id
    /**
     * Stored whole from the CityAreaActivity result's "area_id" extra and submitted as the visit
     * area id unchanged.
     */
    private String areaIdView2TvShijichafangdizhi;   //查房地址所属行政区id
    private String strView2TvShijichafangdizhi;  //查房地址
    private String idView2TvDizhileixing;      //地址类型id
    private String strView2TvDizhileixing;     //地址类型

    private String idView3TvHuankuannengli;      //还款能力id
    private String strView3TvHuankuannengli;     //还款能力
    private String idView3TvHuankuanyiyuan;      //还款意愿id
    private String strView3TvHuankuanyiyuan;     //还款意愿
    private String idView3TvFangqicheliang;      //放弃车辆id
    private String strView3TvFangqicheliang;     //放弃车辆
    private String idView3TvQianshoulvshihan;      //签收律师函id
    private String strView3TvQianshoulvshihan;     //签收律师函

    /**
     * Filled only from the 1013 result. An empty value blocks submission at the last check in
     * checkData.
     */
    private String idView5TvCuishourenyuan;      //催收人员id
    private String strView5TvCuishourenyuan;     //催收人员
    /**
     * Attachment entries returned by BookListActivity under "list". Each entry's text before the
     * first '|' is submitted as a file URL. It is replaced, not appended to, on each 1014 result,
     * and it must be non-empty to submit.
     */
    private ArrayList<String> jfList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visittask_info);
        // With the subscriber declared sticky, registering here delivers the latest VisitTaskEvent
        // that was posted sticky before this screen existed.
        EventBus.getDefault().register(this);
        // Binding has to come before setViewEnabled and any setText call, because those
        // dereference the bound view fields.
        ButterKnife.bind(this);
        initTitleView();
        // The title comes from the "name" extra rather than PAGE_TITLE, which is used only for
        // logging.
        topTitleView.setText(getIntent().getStringExtra("name"));
        String id=getIntent().getStringExtra("id");
        String projectCode=getIntent().getStringExtra("projectCode");
        String pageStatus =getIntent().getStringExtra("pageStatus");
        // "0" opens the screen editable and "1" opens it read-only. Since both checks use equals
        // on the constant, a missing extra (null) simply skips both branches.
        if ("0".equals(pageStatus)){
            setViewEnabled(true);
        }
        if ("1".equals(pageStatus)){
            setViewEnabled(false);
        }

        // Loading runs only with a non-empty project code. Without one, no dialog is shown and
        // every field stays empty, and the id extra is passed through even if null.
        if (!TextUtils.isEmpty(projectCode)) {
            showProgressDialog("正在加载。。。");
            visitTaskInfoPresenter.getDataInfo(projectCode,id);
        }
    }

    @Subscribe(sticky = true)
    public void getEventBus(VisitTaskEvent visitTaskEvent) {
        if (visitTaskEvent != null) {
            int action = visitTaskEvent.getAction();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public <M> void mvpData(String action, M data) {
        switch (action) {
            case "ACTION_INFO":
                dismissProgressDialog();
                // For ACTION_INFO the payload is the whole response. Only its data part is kept in
                // record and rendered.
                JiaFangInfoResponseObject infoResponseObject = (JiaFangInfoResponseObject) data;
                record = infoResponseObject.getData();
                setViewData(record);
                break;
            case "ACTION_SUBMIT":
                dismissProgressDialog();
                VisitTaskEvent visitTaskEvent = new VisitTaskEvent();
                // Action 0 is posted as a normal, non-sticky event, so only subscribers registered
                // at this moment receive it before this screen finishes.
                visitTaskEvent.setAction(0);
                EventBus.getDefault().post(visitTaskEvent);
                finish();
                break;
        }
    }

    @Override
    public void setViewEnabled(boolean enable) {
        click = enable;
        view2EtKehudianhua.setFocusable(enable);
        view2EtLianxirenname.setFocusable(enable);
        view2EtLianxirenphone.setFocusable(enable);
        view2TvLianxirenguanxi.setFocusable(enable);
        view2EtShiyongren.setFocusable(enable);
        view2EtShiyongrenphone.setFocusable(enable);
        view2TvShiyongrenguanxi.setFocusable(enable);
        view2EtHuankuanren.setFocusable(enable);
        view2EtHuankuanrenphone.setFocusable(enable);
        view2TvHuankuanrenguanxi.setFocusable(enable);
        view2TvZhuafangleixing.setFocusable(enable);
        view2TvShineizhuangxiu.setFocusable(enable);
        view2TvTanhuaduixiang.setFocusable(enable);
        view2TvShijichafangdizhi.setFocusable(enable);
        view2EtXiangxidizhi.setFocusable(enable);
        view2TvDizhileixing.setFocusable(enable);
        view3TvHuankuannengli.setFocusable(enable);
        view3TvHuankuanyiyuan.setFocusable(enable);
        view3TvFangqicheliang.setFocusable(enable);
        view3TvQianshoulvshihan.setFocusable(enable);
        view3EtHuankuanchengnuo.setFocusable(enable);
        view3EtKuanxianglaiyuan.setFocusable(enable);
        view3EtYuqiyuanyin.setFocusable(enable);
        view3EtChulijianyi.setFocusable(enable);
        view3EtBeizhu.setFocusable(enable);

        // Enabling only shows the submit button. It does not put back compound drawables removed
        // by an earlier disable, so the code relies on this running once, from onCreate.
        if (enable) {
            submitBtn.setVisibility(View.VISIBLE);
        } else {
            submitBtn.setVisibility(View.GONE);
            // Removing the compound drawables from each picker row is the visual signal that the
            // rows no longer respond to taps.
            view2TvLianxirenguanxi.setCompoundDrawables(null, null, null, null);
            view2TvShiyongrenguanxi.setCompoundDrawables(null, null, null, null);
            view2TvHuankuanrenguanxi.setCompoundDrawables(null, null, null, null);
            view2TvZhuafangleixing.setCompoundDrawables(null, null, null, null);
            view2TvShineizhuangxiu.setCompoundDrawables(null, null, null, null);
            view2TvTanhuaduixiang.setCompoundDrawables(null, null, null, null);
            view2TvShijichafangdizhi.setCompoundDrawables(null, null, null, null);
            view2TvDizhileixing.setCompoundDrawables(null, null, null, null);

            view3TvHuankuannengli.setCompoundDrawables(null, null, null, null);
            view3TvHuankuanyiyuan.setCompoundDrawables(null, null, null, null);
            view3TvFangqicheliang.setCompoundDrawables(null, null, null, null);
            view3TvQianshoulvshihan.setCompoundDrawables(null, null, null, null);

            // The label changes to "去查看" because in read-only mode this row opens the photo viewer
            // instead of the attachment picker.
            view4TvFujian.setText("去查看");

            view5TvCuishourenyuan.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public boolean checkData() {
        if (submitRecordBean == null) {
            submitRecordBean = new JiaFangInfoResponseObject.RecordBean();
        }
        if (submitInformationRepairBean == null) {
            submitInformationRepairBean = new JiaFangInfoResponseObject.RecordBean.InformationRepairBean();
        }
        // Trimming means whitespace-only input counts as empty. For example, "  " becomes "" and
        // triggers the toast.
        String strView2EtKehudianhua = view2EtKehudianhua.getText().toString().trim();
        if (TextUtils.isEmpty(strView2EtKehudianhua)) {
            showToast("请输入客户电话");
            return false;
        } else submitInformationRepairBean.setCustomerPhone(strView2EtKehudianhua);

        String strView2EtLianxirenname = view2EtLianxirenname.getText().toString().trim();
        if (TextUtils.isEmpty(strView2EtLianxirenname)) {
            showToast("请输入联系人姓名");
            return false;
        } else submitInformationRepairBean.setContactName(strView2EtLianxirenname);

        String strView2EtLianxirenphone = view2EtLianxirenphone.getText().toString().trim();
        if (TextUtils.isEmpty(strView2EtLianxirenphone)) {
            showToast("请输入联系人电话");
            return false;
        } else submitInformationRepairBean.setContactPhone(strView2EtLianxirenphone);

        // The check is on the id from the picker result. Text that setViewData showed from the
        // server does not satisfy it.
        if (TextUtils.isEmpty(idView2TvLianxirenguanxi)) {
            showToast("请选择联系人关系");
            return false;
        } else submitInformationRepairBean.setContactRelations(idView2TvLianxirenguanxi);

        String strView2EtShiyongren = view2EtShiyongren.getText().toString().trim();
        if (TextUtils.isEmpty(strView2EtShiyongren)) {
            showToast("请输入使用人");
            return false;
        } else submitInformationRepairBean.setActualController(strView2EtShiyongren);

        String strView2EtShiyongrenphone = view2EtShiyongrenphone.getText().toString().trim();
        if (TextUtils.isEmpty(strView2EtShiyongrenphone)) {
            showToast("请输入使用人电话");
            return false;
        } else submitInformationRepairBean.setActualControllerPhone(strView2EtShiyongrenphone);

        if (TextUtils.isEmpty(idView2TvShiyongrenguanxi)) {
            showToast("请选择使用人人关系");
            return false;
        } else submitInformationRepairBean.setActualControllerRelations(idView2TvShiyongrenguanxi);

        String strView2EtHuankuanren = view2EtHuankuanren.getText().toString().trim();
        if (TextUtils.isEmpty(strView2EtHuankuanren)) {
            showToast("请输入还款人");
            return false;
        } else submitInformationRepairBean.setActualPayer(strView2EtHuankuanren);

        String strView2EtHuankuanrenphone = view2EtHuankuanrenphone.getText().toString().trim();
        if (TextUtils.isEmpty(strView2EtHuankuanrenphone)) {
            showToast("请输入还款人电话");
            return false;
        } else submitInformationRepairBean.setActualPayerPhone(strView2EtHuankuanrenphone);

        if (TextUtils.isEmpty(idView2TvHuankuanrenguanxi)) {
            showToast("请选择还款人人关系");
            return false;
        } else submitInformationRepairBean.setActualPayerRelations(idView2TvHuankuanrenguanxi);

        if (TextUtils.isEmpty(idView2TvZhuafangleixing)) {
            showToast("请选择住房类型");
            return false;
        } else submitInformationRepairBean.setHouseType(idView2TvZhuafangleixing);

        if (TextUtils.isEmpty(idView2TvShineizhuangxiu)) {
            showToast("请选择室内装修");
            return false;
        } else submitInformationRepairBean.setDecorationGrade(idView2TvShineizhuangxiu);

        if (TextUtils.isEmpty(idView2TvTanhuaduixiang)) {
            showToast("请选择谈话对象");
            return false;
        } else submitInformationRepairBean.setHomeInterviewTarget(idView2TvTanhuaduixiang);

        // The submit is refused only when both the city id and the area id are empty. The city id
        // is then split on commas into province and city parts, as described at its field.
        if (TextUtils.isEmpty(cityIdView2TvShijichafangdizhi) && TextUtils.isEmpty(areaIdView2TvShijichafangdizhi)) {
            showToast("请选择实际查房地址");
            return false;
        }
        submitInformationRepairBean.setVisitProvinceId(cityIdView2TvShijichafangdizhi.split(",")[0]);
        submitInformationRepairBean.setVisitCityId(cityIdView2TvShijichafangdizhi.split(",")[1]);
        submitInformationRepairBean.setVisitAreaId(areaIdView2TvShijichafangdizhi);

        String strView2EtXiangxidizhi = view2EtXiangxidizhi.getText().toString().trim();
        if (TextUtils.isEmpty(strView2EtXiangxidizhi)) {
            showToast("请输入详细地址");
            return false;
        } else submitInformationRepairBean.setVisitDetailedAddress(strView2EtXiangxidizhi);

        if (TextUtils.isEmpty(idView2TvDizhileixing)) {
            showToast("请选择地址类型");
            return false;
        } else submitInformationRepairBean.setAddressType(idView2TvDizhileixing);

        // The repair bean is attached only after every repair check has passed. A failure above
        // leaves submitRecordBean without this section.
        submitRecordBean.setInformationRepair(submitInformationRepairBean);

        // The supplement bean is lazily created and kept across attempts, like the repair bean.
        if (submitInformationSupplementBean == null) {
            submitInformationSupplementBean = new JiaFangInfoResponseObject.RecordBean.InformationSupplementBean();
        }

        if (TextUtils.isEmpty(idView3TvHuankuannengli)) {
            showToast("请选择还款能力");
            return false;
        } else submitInformationSupplementBean.setRepaymentAbility(idView3TvHuankuannengli);

        if (TextUtils.isEmpty(idView3TvHuankuanyiyuan)) {
            showToast("请选择还款意愿");
            return false;
        } else submitInformationSupplementBean.setRepaymentDesire(idView3TvHuankuanyiyuan);

        if (TextUtils.isEmpty(idView3TvFangqicheliang)) {
            showToast("请选择是否放弃车辆");
            return false;
        } else submitInformationSupplementBean.setWhetherAbandonCar(idView3TvFangqicheliang);

        if (TextUtils.isEmpty(idView3TvQianshoulvshihan)) {
            showToast("请选择签收律师函");
            return false;
        } else submitInformationSupplementBean.setWhetherSignLetter(idView3TvQianshoulvshihan);

        String strView3EtHuankuanchengnuo = view3EtHuankuanchengnuo.getText().toString().trim();
        if (TextUtils.isEmpty(strView3EtHuankuanchengnuo)) {
            showToast("请输入还款承诺");
            return false;
        } else submitInformationSupplementBean.setRepaymentCommitment(strView3EtHuankuanchengnuo);


        String strView3EtKuanxianglaiyuan = view3EtKuanxianglaiyuan.getText().toString().trim();
        if (TextUtils.isEmpty(strView3EtKuanxianglaiyuan)) {
            showToast("请输入款项来源");
            return false;
        } else submitInformationSupplementBean.setFundsSource(strView3EtKuanxianglaiyuan);

        String strView3EtYuqiyuanyin = view3EtYuqiyuanyin.getText().toString().trim();
        if (TextUtils.isEmpty(strView3EtYuqiyuanyin)) {
            showToast("请输入逾期原因");
            return false;
        } else submitInformationSupplementBean.setOverdueReason(strView3EtYuqiyuanyin);

        String strView3EtChulijianyi = view3EtChulijianyi.getText().toString().trim();
        if (TextUtils.isEmpty(strView3EtChulijianyi)) {
            showToast("请输入处理建议");
            return false;
        } else submitInformationSupplementBean.setTreatmentSuggestion(strView3EtChulijianyi);

        String strView3EtBeizhu = view3EtBeizhu.getText().toString().trim();
        if (TextUtils.isEmpty(strView3EtBeizhu)) {
            showToast("请输入备注");
            return false;
        } else submitInformationSupplementBean.setOtherInfomation(strView3EtBeizhu);

        submitRecordBean.setInformationSupplement(submitInformationSupplementBean);

        // At least one attachment is required. The empty-list check on the next block therefore
        // always passes once this point is reached.
        if (jfList.size() == 0) {
            showToast("请添加附件信息");
            return false;
        }

        // The image list is cleared instead of appended to, so a retry after a failed validation
        // does not submit earlier attachments twice. Each jfList entry becomes one ImageListBean
        // with fixed type and category codes.
        if (!jfList.isEmpty()) {
            if (submitImageList == null) {
                submitImageList = new LinkedList<>();
            } else {
                submitImageList.clear();
            }
            for (String img : jfList) {
                JiaFangInfoResponseObject.RecordBean.ImageListBean imageListBean = new JiaFangInfoResponseObject.RecordBean.ImageListBean();
                imageListBean.setType("ZCGLJFBG");
                imageListBean.setTypeName("家访调查报告");
                imageListBean.setCategory("ZCGLJFBG2");
                imageListBean.setCategoryName("家访调查报告");
                // The bar is escaped because split takes a regex, in which a bare | matches the
                // empty string. Here "path/a.jpg|x" yields "path/a.jpg", and an entry without a
                // bar is used whole.
                imageListBean.setFileUrl(img.split("\\|")[0]);
                submitImageList.add(imageListBean);
            }
        }
        submitRecordBean.setImageList(submitImageList);

        // The collector bean is created once and keeps its id between attempts until the next
        // valid pick overwrites it.
        if (submitCollectorBean == null) {
            submitCollectorBean = new JiaFangInfoResponseObject.RecordBean.CollectorBean();
        }

        if (TextUtils.isEmpty(idView5TvCuishourenyuan)) {
            showToast("请选择催收人员");
            return false;
        }else submitCollectorBean.setCollectorId(idView5TvCuishourenyuan);

        submitRecordBean.setCollector(submitCollectorBean);


        return true;
    }

    @Override
    public void showToast(String obj) {
        Toast.makeText(this, obj, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <M> void setViewData(M data) {
        JiaFangInfoResponseObject.RecordBean record = (JiaFangInfoResponseObject.RecordBean) data;
        JiaFangInfoResponseObject.RecordBean.BaseInfoBean baseInfo = record.getBaseInfo();
        view1TvName.setText(baseInfo.getCustomerName());
        view1TvNumber.setText(baseInfo.getHandset());
        view1TvJinjilianxiren.setText(baseInfo.getEmergencyContact());
        view1TvJinjilianxirendianhua.setText(baseInfo.getEmergencyHandset());
        // Concatenating with "" turns the numeric value into text before setText. If the value
        // were an int, setText would otherwise treat it as a resource id.
        view1TvRongzijine.setText(baseInfo.getOpenCardAmount() + "");
        view1TvHetonghao.setText(baseInfo.getContractCode());
        view1TvCheliangpinpai.setText(baseInfo.getModelName());
        view1TvXianyueshouru.setText(baseInfo.getIncomeofmonth() + "");
        view1TvJuzhudiqu.setText(baseInfo.getHouseaddress());
        view1TvIdcardAddress.setText(baseInfo.getRegionAddress());
        view1TvXiangongzuodanwei.setText(baseInfo.getWorkunit());
        view1TvDanweidizhi.setText(baseInfo.getUnitaddress());

        JiaFangInfoResponseObject.RecordBean.InformationRepairBean informationRepair = record.getInformationRepair();
        view2EtKehudianhua.setText(informationRepair.getCustomerPhone());
        view2EtLianxirenname.setText(informationRepair.getContactName());
        view2EtLianxirenphone.setText(informationRepair.getContactPhone());
        view2TvLianxirenguanxi.setText(informationRepair.getContactRelations());
        view2EtShiyongren.setText(informationRepair.getActualController());
        view2EtShiyongrenphone.setText(informationRepair.getActualControllerPhone());
        view2TvShiyongrenguanxi.setText(informationRepair.getActualControllerRelations());
        view2EtHuankuanren.setText(informationRepair.getActualPayer());
        view2EtHuankuanrenphone.setText(informationRepair.getActualPayerPhone());
        view2TvHuankuanrenguanxi.setText(informationRepair.getActualPayerRelations());
        view2TvZhuafangleixing.setText(informationRepair.getHouseType());
        view2TvShineizhuangxiu.setText(informationRepair.getDecorationGrade());
        view2TvTanhuaduixiang.setText(informationRepair.getHomeInterviewTarget());
        // Only the display text of the visit address is shown. The city and area id fields are
        // left unset until the user picks again through CityAreaActivity.
        view2TvShijichafangdizhi.setText(informationRepair.getVisitAddressHead());
        view2EtXiangxidizhi.setText(informationRepair.getVisitDetailedAddress());
        view2TvDizhileixing.setText(informationRepair.getAddressType());

        JiaFangInfoResponseObject.RecordBean.InformationSupplementBean informationSupplement = record.getInformationSupplement();
        view3TvHuankuannengli.setText(informationSupplement.getRepaymentAbility());
        view3TvHuankuanyiyuan.setText(informationSupplement.getRepaymentDesire());
        view3TvFangqicheliang.setText(informationSupplement.getWhetherAbandonCar());
        view3TvQianshoulvshihan.setText(informationSupplement.getWhetherSignLetter());
        view3EtHuankuanchengnuo.setText(informationSupplement.getRepaymentCommitment());
        view3EtKuanxianglaiyuan.setText(informationSupplement.getFundsSource());
        view3EtYuqiyuanyin.setText(informationSupplement.getOverdueReason());
        view3EtChulijianyi.setText(informationSupplement.getTreatmentSuggestion());
        view3EtBeizhu.setText(informationSupplement.getOtherInfomation());

        List<JiaFangInfoResponseObject.RecordBean.ImageListBean> imageList = record.getImageList();
        // A new buffer is built on each call. A comma follows every URL except the last, so three
        // images a, b and c give "a,b,c".
        fileUrl = new StringBuffer();
        for (int i = 0; i < imageList.size(); i++) {
            if (i < imageList.size() - 1) {
                fileUrl.append(imageList.get(i).getFileUrl() + ",");
            } else {
                fileUrl.append(imageList.get(i).getFileUrl());
            }
        }

        // Kept in a field so the collector picker can later pass its collector list.
        collector = record.getCollector();
        view5TvCuishourenyuan.setText(collector.getCollectorName());
    }

    @Override
    public void mvpError(String action, String code, String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    //按钮事件
    @OnClick({R.id.view2_tv_lianxirenguanxi, R.id.view2_tv_shiyongrenguanxi, R.id.view2_tv_huankuanrenguanxi, R.id.view2_tv_zhuafangleixing,
            R.id.view2_tv_shineizhuangxiu, R.id.view2_tv_tanhuaduixiang, R.id.view2_tv_shijichafangdizhi, R.id.view2_tv_dizhileixing,
            R.id.view3_tv_huankuannengli, R.id.view3_tv_huankuanyiyuan, R.id.view3_tv_fangqicheliang, R.id.view3_tv_qianshoulvshihan,
            R.id.view5_tv_cuishourenyuan, R.id.submit_btn, R.id.view4_tv_fujian})
    public void onViewClicked(View view) {
        // One Intent for VisitTaskRelationActivity is created for every tap and reused by the
        // picker branches, each adding a title and an "enumid" extra. The request code tells
        // onActivityResult which field receives the returned id and name.
        Intent intent = new Intent(this, VisitTaskRelationActivity.class);
        switch (view.getId()) {
            case R.id.view2_tv_lianxirenguanxi:
                if (click) {
                    // Three relation pickers and the talk-target picker send the same enumid and
                    // differ only in title and request code. Results are routed by request code,
                    // not by enumid.
                    intent.putExtra("title", "联系人关系");
                    intent.putExtra("enumid", "237");
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.view2_tv_shiyongrenguanxi:
                if (click) {
                    intent.putExtra("title", "使用人关系");
                    intent.putExtra("enumid", "237");
                    startActivityForResult(intent, 1002);
                }
                break;
            case R.id.view2_tv_huankuanrenguanxi:
                if (click) {
                    intent.putExtra("title", "还款人关系");
                    intent.putExtra("enumid", "237");
                    startActivityForResult(intent, 1003);
                }
                break;
            case R.id.view2_tv_zhuafangleixing:
                if (click) {
                    intent.putExtra("title", "住房类型");
                    intent.putExtra("enumid", "100102");
                    startActivityForResult(intent, 1004);
                }
                break;
            case R.id.view2_tv_shineizhuangxiu:
                if (click) {
                    intent.putExtra("title", "室内装修");
                    intent.putExtra("enumid", "100100");
                    startActivityForResult(intent, 1005);
                }
                break;
            case R.id.view2_tv_tanhuaduixiang:
                if (click) {
                    intent.putExtra("title", "谈话对象");
                    intent.putExtra("enumid", "237");
                    startActivityForResult(intent, 1006);
                }
                break;
            // The address picker uses its own Intent for CityAreaActivity with no extras. Its
            // result carries "city_id", "area_id" and "name" instead of "id" and "name".
            case R.id.view2_tv_shijichafangdizhi:
                if (click) {
                    Intent intent1 = new Intent(this, CityAreaActivity.class);
                    startActivityForResult(intent1, 1007);
                }
                break;
            case R.id.view2_tv_dizhileixing:
                if (click) {
                    intent.putExtra("title", "地址类型");
                    intent.putExtra("enumid", "100106");
                    startActivityForResult(intent, 1008);
                }
                break;
            case R.id.view3_tv_huankuannengli:
                if (click) {
                    intent.putExtra("title", "还款能力");
                    intent.putExtra("enumid", "988");
                    startActivityForResult(intent, 1009);
                }
                break;
            case R.id.view3_tv_huankuanyiyuan:
                if (click) {
                    intent.putExtra("title", "还款意愿");
                    intent.putExtra("enumid", "988");
                    startActivityForResult(intent, 1010);
                }
                break;
            case R.id.view3_tv_fangqicheliang:
                if (click) {
                    intent.putExtra("title", "放弃车辆");
                    intent.putExtra("enumid", "988");
                    startActivityForResult(intent, 1011);
                }
                break;
            case R.id.view3_tv_qianshoulvshihan:
                if (click) {
                    intent.putExtra("title", "签收律师函");
                    intent.putExtra("enumid", "988");
                    startActivityForResult(intent, 1012);
                }
                break;

            // In edit mode this logs the tap, sets the parent code, and opens the attachment
            // picker with the current jfList under request 1014. In read-only mode it opens the
            // photo viewer, but only after setViewData has built fileUrl.
            case R.id.view4_tv_fujian:
                if (click) {
                    LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"HOME_VISITS_IMG_BUTTON","家访照片");
                    BookListActivity.setParentCode(PAGE_CODE);
                    BookListActivity.startBookListActivity(this, jfList, 1014, (String) CustomApplication.getDataIndex().get("PROJECT_IMG"), "附件信息",true,1,true);
                } else if (fileUrl != null) {
                    PhotoViewActivity.startPhotoViewActivity(this, fileUrl.toString().split(","));
                }
                break;
            case R.id.view5_tv_cuishourenyuan:
                if (click && collector != null) {
                    intent.putExtra("title", "催收人员");
                    // The collector picker gets an empty enumid and receives its choices through
                    // the "data" extra. The cast to Serializable requires the runtime list object
                    // to be serializable.
                    intent.putExtra("enumid", "");
                    intent.putExtra("data", (Serializable) collector.getCollectorList());
                    startActivityForResult(intent, 1013);
                }
                break;
            case R.id.submit_btn:
                // checkData both validates and builds submitRecordBean. The codes from the loaded
                // record are added only after it passes, and the presenter reports the outcome as
                // ACTION_SUBMIT or through mvpError.
                boolean checkData = checkData();
                if (checkData) {
                    showProgressDialog("正在提交。。。");
                    submitRecordBean.setProjectCode(record.getBaseInfo().getProjectCode());
                    submitRecordBean.setContractCode(record.getBaseInfo().getContractCode());
                    visitTaskInfoPresenter.submitData(submitRecordBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The old label is read before setText so the log records the value before and
                    // after the change, for example "" to the picked name on a first selection.
                    String oldView2TvLianxirenguanxi = view2TvLianxirenguanxi.getText().toString();
                    idView2TvLianxirenguanxi = data.getStringExtra("id");
                    strView2TvLianxirenguanxi = data.getStringExtra("name");
                    view2TvLianxirenguanxi.setText(strView2TvLianxirenguanxi);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"联系人关系",oldView2TvLianxirenguanxi,strView2TvLianxirenguanxi);
                    break;
                case 1002:
                    String oldView2TvShiyongrenguanxi = view2TvShiyongrenguanxi.getText().toString();
                    idView2TvShiyongrenguanxi = data.getStringExtra("id");
                    strView2TvShiyongrenguanxi = data.getStringExtra("name");
                    view2TvShiyongrenguanxi.setText(strView2TvShiyongrenguanxi);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"使用人关系",oldView2TvShiyongrenguanxi,strView2TvShiyongrenguanxi);
                    break;
                case 1003:
                    String oldView2TvHuankuanrenguanxi = view2TvHuankuanrenguanxi.getText().toString();
                    idView2TvHuankuanrenguanxi = data.getStringExtra("id");
                    strView2TvHuankuanrenguanxi = data.getStringExtra("name");
                    view2TvHuankuanrenguanxi.setText(strView2TvHuankuanrenguanxi);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"还款人关系",oldView2TvHuankuanrenguanxi,strView2TvHuankuanrenguanxi);
                    break;
                case 1004:
                    String oldView2TvZhuafangleixing = view2TvZhuafangleixing.getText().toString();
                    idView2TvZhuafangleixing = data.getStringExtra("id");
                    strView2TvZhuafangleixing = data.getStringExtra("name");
                    view2TvZhuafangleixing.setText(strView2TvZhuafangleixing);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"住房类型",oldView2TvZhuafangleixing,strView2TvZhuafangleixing);
                    break;
                case 1005:
                    String oldView2TvShineizhuangxiu = view2TvShineizhuangxiu.getText().toString();
                    idView2TvShineizhuangxiu = data.getStringExtra("id");
                    strView2TvShineizhuangxiu = data.getStringExtra("name");
                    view2TvShineizhuangxiu.setText(strView2TvShineizhuangxiu);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"室内装修",oldView2TvShineizhuangxiu,strView2TvShineizhuangxiu);
                    break;
                case 1006:
                    String oldView2TvTanhuaduixiang = view2TvTanhuaduixiang.getText().toString();
                    idView2TvTanhuaduixiang = data.getStringExtra("id");
                    strView2TvTanhuaduixiang = data.getStringExtra("name");
                    view2TvTanhuaduixiang.setText(strView2TvTanhuaduixiang);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"谈话对象",oldView2TvTanhuaduixiang,strView2TvTanhuaduixiang);
                    break;
                case 1007:
                    String oldView2TvShijichafangdizhi = view2TvShijichafangdizhi.getText().toString();
                    // The city id saved here is later split on commas in checkData, so this extra
                    // must carry the province and city parts in that order.
                    cityIdView2TvShijichafangdizhi = data.getStringExtra("city_id");
                    areaIdView2TvShijichafangdizhi = data.getStringExtra("area_id");
                    strView2TvShijichafangdizhi = data.getStringExtra("name");
                    view2TvShijichafangdizhi.setText(strView2TvShijichafangdizhi);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"实际查房地址",oldView2TvShijichafangdizhi,strView2TvShijichafangdizhi);
                    break;
                case 1008:
                    String oldView2TvDizhileixing = view2TvDizhileixing.getText().toString();
                    idView2TvDizhileixing = data.getStringExtra("id");
                    strView2TvDizhileixing = data.getStringExtra("name");
                    view2TvDizhileixing.setText(strView2TvDizhileixing);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"地址类型",oldView2TvDizhileixing,strView2TvDizhileixing);
                    break;
                case 1009:
                    String oldView3TvHuankuannengli = view3TvHuankuannengli.getText().toString();
                    idView3TvHuankuannengli = data.getStringExtra("id");
                    strView3TvHuankuannengli = data.getStringExtra("name");
                    view3TvHuankuannengli.setText(strView3TvHuankuannengli);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"还款能力",oldView3TvHuankuannengli,strView3TvHuankuannengli);
                    break;
                case 1010:
                    String oldView3TvHuankuanyiyuan = view3TvHuankuanyiyuan.getText().toString();
                    idView3TvHuankuanyiyuan = data.getStringExtra("id");
                    strView3TvHuankuanyiyuan = data.getStringExtra("name");
                    view3TvHuankuanyiyuan.setText(strView3TvHuankuanyiyuan);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"还款意愿",oldView3TvHuankuanyiyuan,strView3TvHuankuanyiyuan);
                    break;
                case 1011:
                    String oldView3TvFangqicheliang = view3TvFangqicheliang.getText().toString();
                    idView3TvFangqicheliang = data.getStringExtra("id");
                    strView3TvFangqicheliang = data.getStringExtra("name");
                    view3TvFangqicheliang.setText(strView3TvFangqicheliang);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"放弃车辆",oldView3TvFangqicheliang,strView3TvFangqicheliang);
                    break;
                case 1012:
                    String oldView3TvQianshoulvshihan = view3TvQianshoulvshihan.getText().toString();
                    idView3TvQianshoulvshihan = data.getStringExtra("id");
                    strView3TvQianshoulvshihan = data.getStringExtra("name");
                    view3TvQianshoulvshihan.setText(strView3TvQianshoulvshihan);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"签收律师函",oldView3TvQianshoulvshihan,strView3TvQianshoulvshihan);
                    break;
                case 1013:
                    String oldView5TvCuishourenyuan = view5TvCuishourenyuan.getText().toString();
                    // The collector id from this result is the only value that satisfies the final
                    // check in checkData.
                    idView5TvCuishourenyuan = data.getStringExtra("id");
                    strView5TvCuishourenyuan = data.getStringExtra("name");
                    view5TvCuishourenyuan.setText(strView5TvCuishourenyuan);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"催收人员",oldView5TvCuishourenyuan,strView5TvCuishourenyuan);
                    break;
                case 1014:
                    // For the attachment row the log compares label texts ("已添加" or "") rather
                    // than the list contents.
                    String strView4TvFujian = view4TvFujian.getText().toString();
                    // The returned list replaces jfList entirely, and it is what BookListActivity
                    // receives on the next tap. An empty result clears the label, and checkData
                    // will then refuse to submit.
                    jfList = data.getStringArrayListExtra("list");
                    if (!jfList.isEmpty()) {
                        view4TvFujian.setText("已添加");
                    }else {
                        view4TvFujian.setText("");
                    }
                    String jfNew = view4TvFujian.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"附件信息",strView4TvFujian,jfNew);
                    break;
            }
        }
    }
}
