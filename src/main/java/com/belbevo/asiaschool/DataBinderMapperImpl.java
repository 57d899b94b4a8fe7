/*
 * Maps Android layout resource ids and root-view tags to the binding class for each of the app's
 * forty-one bound layouts, acting as this module's mapper for the Android data binding library. A
 * resource id is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The
 * switch in getDataBinder picks the layout by that code, and the root view's tag then picks the
 * exact variant to construct. getLayoutId works the other way, from a tag string back to the
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a numeric bindable id
 * into its property name through InnerBrLookup. All tables are static, filled once in static
 * initializers and only read afterwards, so instances carry no state of their own.
 */
package com.belbevo.asiaschool;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.belbevo.asiaschool.databinding.ActivityAchivementMainBindingImpl;
import com.belbevo.asiaschool.databinding.ActivityAttenderBindingImpl;
import com.belbevo.asiaschool.databinding.ActivityExaminationBindingImpl;
import com.belbevo.asiaschool.databinding.ActivityHomeworkBindingImpl;
import com.belbevo.asiaschool.databinding.ActivityImprestAccountBindingImpl;
import com.belbevo.asiaschool.databinding.ActivityLibraryInfoBindingImpl;
import com.belbevo.asiaschool.databinding.ActivityLoginBindingImpl;
import com.belbevo.asiaschool.databinding.ActivityLoginBindingSw600dpImpl;
import com.belbevo.asiaschool.databinding.ActivityMyAttendanceNewBindingImpl;
import com.belbevo.asiaschool.databinding.ActivityQuizResultDetailsBindingImpl;
import com.belbevo.asiaschool.databinding.ActivityRfidAttendanceBindingImpl;
import com.belbevo.asiaschool.databinding.ActivitySchoolCodeBindingImpl;
import com.belbevo.asiaschool.databinding.ActivitySelectDomainBindingImpl;
import com.belbevo.asiaschool.databinding.ActivityStudentFeeDetailsBindingImpl;
import com.belbevo.asiaschool.databinding.ActivityTransportNewBindingImpl;
import com.belbevo.asiaschool.databinding.ActivityViewImagesBindingImpl;
import com.belbevo.asiaschool.databinding.AdapterAttenderBindingImpl;
import com.belbevo.asiaschool.databinding.AdapterAttenderBindingV23Impl;
import com.belbevo.asiaschool.databinding.AdapterCircularBindingImpl;
import com.belbevo.asiaschool.databinding.AdapterDashboardMainModuleBindingImpl;
import com.belbevo.asiaschool.databinding.AdapterDashboardMoreModuleBindingImpl;
import com.belbevo.asiaschool.databinding.AdapterDashboardMoreModuleNewBindingImpl;
import com.belbevo.asiaschool.databinding.AdapterDashboardRecentBindingImpl;
import com.belbevo.asiaschool.databinding.AdapterDashboardSocialBindingImpl;
import com.belbevo.asiaschool.databinding.AdapterHomeworkBindingImpl;
import com.belbevo.asiaschool.databinding.AdapterLessonPlanSubjectBindingImpl;
import com.belbevo.asiaschool.databinding.AdapterNewsBindingImpl;
import com.belbevo.asiaschool.databinding.AdapterRfidAttendanceBindingImpl;
import com.belbevo.asiaschool.databinding.CalenderdialogNewBindingImpl;
import com.belbevo.asiaschool.databinding.ConsentDetailsDialogBindingImpl;
import com.belbevo.asiaschool.databinding.DialogAttenderDetailsBindingImpl;
import com.belbevo.asiaschool.databinding.DialogConsentFormDetailsBindingImpl;
import com.belbevo.asiaschool.databinding.DialogShowLeaveDetailsBindingImpl;
import com.belbevo.asiaschool.databinding.FragmentDashboardBindingImpl;
import com.belbevo.asiaschool.databinding.FragmentDashboardNewBindingImpl;
import com.belbevo.asiaschool.databinding.FragmentFeesBindingImpl;
import com.belbevo.asiaschool.databinding.LayoutRecyclerViewBindingImpl;
import com.belbevo.asiaschool.databinding.LayoutRecyclerviewWithSwipe2BindingImpl;
import com.belbevo.asiaschool.databinding.LayoutRecyclerviewWithSwipeBackgroundBindingImpl;
import com.belbevo.asiaschool.databinding.LayoutRecyclerviewWithSwipeBindingImpl;
import com.belbevo.asiaschool.databinding.SplashNewActivityLayoutBindingImpl;
import com.belbevo.asiaschool.databinding.Toolbar2BindingImpl;
import com.belbevo.asiaschool.databinding.ToolbarWithBindingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Its five overrides read only the static tables in this class and keep no per-instance fields, so
 * any number of instances behave the same.
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  /**
   * Local layout codes run densely from 1 to 41, one per layout file. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any code above 0 as
   * known. Each code must stay unique and match exactly one case label in getDataBinder, so adding
   * a layout means a new constant, a new put in the static block and a new case.
   */
  private static final int LAYOUT_ACTIVITYACHIVEMENTMAIN = 1;

  private static final int LAYOUT_ACTIVITYATTENDER = 2;

  private static final int LAYOUT_ACTIVITYEXAMINATION = 3;

  private static final int LAYOUT_ACTIVITYHOMEWORK = 4;

  private static final int LAYOUT_ACTIVITYIMPRESTACCOUNT = 5;

  private static final int LAYOUT_ACTIVITYLIBRARYINFO = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  /**
   * Shared by both variants of activity_login; getDataBinder tells them apart by tag, not by code.
   */
  private static final int LAYOUT_ACTIVITYMYATTENDANCENEW = 8;

  private static final int LAYOUT_ACTIVITYQUIZRESULTDETAILS = 9;

  private static final int LAYOUT_ACTIVITYRFIDATTENDANCE = 10;

  private static final int LAYOUT_ACTIVITYSCHOOLCODE = 11;

  private static final int LAYOUT_ACTIVITYSELECTDOMAIN = 12;

  private static final int LAYOUT_ACTIVITYSTUDENTFEEDETAILS = 13;

  private static final int LAYOUT_ACTIVITYTRANSPORTNEW = 14;

  private static final int LAYOUT_ACTIVITYVIEWIMAGES = 15;

  /**
   * Shared by the default and v23 variants of adapter_attender, which are again told apart only by
   * tag.
   */
  private static final int LAYOUT_ADAPTERATTENDER = 16;

  private static final int LAYOUT_ADAPTERCIRCULAR = 17;

  private static final int LAYOUT_ADAPTERDASHBOARDMAINMODULE = 18;

  private static final int LAYOUT_ADAPTERDASHBOARDMOREMODULE = 19;

  private static final int LAYOUT_ADAPTERDASHBOARDMOREMODULENEW = 20;

  private static final int LAYOUT_ADAPTERDASHBOARDRECENT = 21;

  private static final int LAYOUT_ADAPTERDASHBOARDSOCIAL = 22;

  private static final int LAYOUT_ADAPTERHOMEWORK = 23;

  private static final int LAYOUT_ADAPTERLESSONPLANSUBJECT = 24;

  private static final int LAYOUT_ADAPTERNEWS = 25;

  private static final int LAYOUT_ADAPTERRFIDATTENDANCE = 26;

  private static final int LAYOUT_CALENDERDIALOGNEW = 27;

  private static final int LAYOUT_CONSENTDETAILSDIALOG = 28;

  private static final int LAYOUT_DIALOGATTENDERDETAILS = 29;

  private static final int LAYOUT_DIALOGCONSENTFORMDETAILS = 30;

  private static final int LAYOUT_DIALOGSHOWLEAVEDETAILS = 31;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 32;

  private static final int LAYOUT_FRAGMENTDASHBOARDNEW = 33;

  private static final int LAYOUT_FRAGMENTFEES = 34;

  private static final int LAYOUT_LAYOUTRECYCLERVIEW = 35;

  private static final int LAYOUT_LAYOUTRECYCLERVIEWWITHSWIPE = 36;

  private static final int LAYOUT_LAYOUTRECYCLERVIEWWITHSWIPE2 = 37;

  private static final int LAYOUT_LAYOUTRECYCLERVIEWWITHSWIPEBACKGROUND = 38;

  private static final int LAYOUT_SPLASHNEWACTIVITYLAYOUT = 39;

  private static final int LAYOUT_TOOLBAR2 = 40;

  /**
   * The highest code, 41, equals the number of layouts and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_TOOLBARWITHBINDING = 41;

  /**
   * Keyed by R.layout resource id, valued by the local codes above; sized for the 41 entries put
   * in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Example: R.layout.activity_achivement_main is stored with value 1, so a later get on that id
    // yields LAYOUT_ACTIVITYACHIVEMENTMAIN, while a resource id never put here yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_achivement_main, LAYOUT_ACTIVITYACHIVEMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attender, LAYOUT_ACTIVITYATTENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_examination, LAYOUT_ACTIVITYEXAMINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework, LAYOUT_ACTIVITYHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_imprest_account, LAYOUT_ACTIVITYIMPRESTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_library_info, LAYOUT_ACTIVITYLIBRARYINFO);
    // activity_login gets a single entry even though two tag variants exist, because this table
    // only says which layout a resource id is; the variant is chosen later from the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_attendance_new, LAYOUT_ACTIVITYMYATTENDANCENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_result_details, LAYOUT_ACTIVITYQUIZRESULTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rfid_attendance, LAYOUT_ACTIVITYRFIDATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_code, LAYOUT_ACTIVITYSCHOOLCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_domain, LAYOUT_ACTIVITYSELECTDOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_fee_details, LAYOUT_ACTIVITYSTUDENTFEEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transport_new, LAYOUT_ACTIVITYTRANSPORTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_images, LAYOUT_ACTIVITYVIEWIMAGES);
    // adapter_attender likewise has one entry here despite its two tag variants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_attender, LAYOUT_ADAPTERATTENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_circular, LAYOUT_ADAPTERCIRCULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dashboard_main_module, LAYOUT_ADAPTERDASHBOARDMAINMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dashboard_more_module, LAYOUT_ADAPTERDASHBOARDMOREMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dashboard_more_module_new, LAYOUT_ADAPTERDASHBOARDMOREMODULENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dashboard_recent, LAYOUT_ADAPTERDASHBOARDRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dashboard_social, LAYOUT_ADAPTERDASHBOARDSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_homework, LAYOUT_ADAPTERHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_lesson_plan_subject, LAYOUT_ADAPTERLESSONPLANSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_news, LAYOUT_ADAPTERNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_rfid_attendance, LAYOUT_ADAPTERRFIDATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calenderdialog_new, LAYOUT_CALENDERDIALOGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_details_dialog, LAYOUT_CONSENTDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_attender_details, LAYOUT_DIALOGATTENDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_consent_form_details, LAYOUT_DIALOGCONSENTFORMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_leave_details, LAYOUT_DIALOGSHOWLEAVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_new, LAYOUT_FRAGMENTDASHBOARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fees, LAYOUT_FRAGMENTFEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycler_view, LAYOUT_LAYOUTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerview_with_swipe, LAYOUT_LAYOUTRECYCLERVIEWWITHSWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerview_with_swipe_2, LAYOUT_LAYOUTRECYCLERVIEWWITHSWIPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerview_with_swipe_background, LAYOUT_LAYOUTRECYCLERVIEWWITHSWIPEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_new_activity_layout, LAYOUT_SPLASHNEWACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_2, LAYOUT_TOOLBAR2);
    // Last of the 41 entries; a layout id left out of this block makes getDataBinder return null
    // for that layout instead of building or rejecting a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_with_binding, LAYOUT_TOOLBARWITHBINDING);
  }

  /**
   * Builds the binding object for a single-root layout. The resource id is translated to a local
   * code, and an unknown id skips everything and yields null. For a known id the root view must
   * carry a tag, and that tag must equal one of the strings expected for the layout; otherwise an
   * exception is thrown rather than a mismatched binding returned. The component is passed
   * unchanged to the binding constructor.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 when layoutId was never put, which is why the local codes start
    // at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: layoutId R.layout.toolbar_2 yields 40, passes this test and reaches case
    // LAYOUT_TOOLBAR2, whereas an id absent from the table yields 0 and goes straight to the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unlisted layouts are never
      // inspected.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so this fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next
      // one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACHIVEMENTMAIN: {
          // The tag is compared with equals against a fixed string, so a tag that is not a String
          // never matches and ends in the IllegalArgumentException below.
          if ("layout/activity_achivement_main_0".equals(tag)) {
            return new ActivityAchivementMainBindingImpl(component, view);
          }
          // The message carries the received tag so a view paired with the wrong layout id can be
          // traced.
          throw new IllegalArgumentException("The tag for activity_achivement_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDER: {
          if ("layout/activity_attender_0".equals(tag)) {
            return new ActivityAttenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attender is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMINATION: {
          if ("layout/activity_examination_0".equals(tag)) {
            return new ActivityExaminationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_examination is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORK: {
          if ("layout/activity_homework_0".equals(tag)) {
            return new ActivityHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPRESTACCOUNT: {
          if ("layout/activity_imprest_account_0".equals(tag)) {
            return new ActivityImprestAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_imprest_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIBRARYINFO: {
          if ("layout/activity_library_info_0".equals(tag)) {
            return new ActivityLibraryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_library_info is invalid. Received: " + tag);
        }
        // activity_login has two variants. Example: a root tagged layout-sw600dp/activity_login_0
        // gets ActivityLoginBindingSw600dpImpl, one tagged layout/activity_login_0 gets
        // ActivityLoginBindingImpl, and any other tag throws. The two strings differ, so the order
        // of the checks does not change the result.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout-sw600dp/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYATTENDANCENEW: {
          if ("layout/activity_my_attendance_new_0".equals(tag)) {
            return new ActivityMyAttendanceNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_attendance_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUIZRESULTDETAILS: {
          if ("layout/activity_quiz_result_details_0".equals(tag)) {
            return new ActivityQuizResultDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiz_result_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRFIDATTENDANCE: {
          if ("layout/activity_rfid_attendance_0".equals(tag)) {
            return new ActivityRfidAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rfid_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLCODE: {
          if ("layout/activity_school_code_0".equals(tag)) {
            return new ActivitySchoolCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDOMAIN: {
          if ("layout/activity_select_domain_0".equals(tag)) {
            return new ActivitySelectDomainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_domain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTFEEDETAILS: {
          if ("layout/activity_student_fee_details_0".equals(tag)) {
            return new ActivityStudentFeeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_fee_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPORTNEW: {
          if ("layout/activity_transport_new_0".equals(tag)) {
            return new ActivityTransportNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transport_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWIMAGES: {
          if ("layout/activity_view_images_0".equals(tag)) {
            return new ActivityViewImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_images is invalid. Received: " + tag);
        }
        // Same two-variant pattern: layout/adapter_attender_0 builds AdapterAttenderBindingImpl
        // and layout-v23/adapter_attender_0 builds AdapterAttenderBindingV23Impl. Here the default
        // string is tested first, which again makes no difference because at most one of them can
        // match.
        case  LAYOUT_ADAPTERATTENDER: {
          if ("layout/adapter_attender_0".equals(tag)) {
            return new AdapterAttenderBindingImpl(component, view);
          }
          if ("layout-v23/adapter_attender_0".equals(tag)) {
            return new AdapterAttenderBindingV23Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_attender is invalid. Received: " + tag);
        }
        // Single-variant cases like this accept exactly one tag; for example a root tagged
        // layout/adapter_news_0 passed with R.layout.adapter_circular fails here with the
        // IllegalArgumentException and does not build a news binding.
        case  LAYOUT_ADAPTERCIRCULAR: {
          if ("layout/adapter_circular_0".equals(tag)) {
            return new AdapterCircularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_circular is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDASHBOARDMAINMODULE: {
          if ("layout/adapter_dashboard_main_module_0".equals(tag)) {
            return new AdapterDashboardMainModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dashboard_main_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDASHBOARDMOREMODULE: {
          if ("layout/adapter_dashboard_more_module_0".equals(tag)) {
            return new AdapterDashboardMoreModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dashboard_more_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDASHBOARDMOREMODULENEW: {
          if ("layout/adapter_dashboard_more_module_new_0".equals(tag)) {
            return new AdapterDashboardMoreModuleNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dashboard_more_module_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDASHBOARDRECENT: {
          if ("layout/adapter_dashboard_recent_0".equals(tag)) {
            return new AdapterDashboardRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dashboard_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDASHBOARDSOCIAL: {
          if ("layout/adapter_dashboard_social_0".equals(tag)) {
            return new AdapterDashboardSocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dashboard_social is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOMEWORK: {
          if ("layout/adapter_homework_0".equals(tag)) {
            return new AdapterHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLESSONPLANSUBJECT: {
          if ("layout/adapter_lesson_plan_subject_0".equals(tag)) {
            return new AdapterLessonPlanSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_lesson_plan_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNEWS: {
          if ("layout/adapter_news_0".equals(tag)) {
            return new AdapterNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRFIDATTENDANCE: {
          if ("layout/adapter_rfid_attendance_0".equals(tag)) {
            return new AdapterRfidAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_rfid_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDERDIALOGNEW: {
          if ("layout/calenderdialog_new_0".equals(tag)) {
            return new CalenderdialogNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calenderdialog_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSENTDETAILSDIALOG: {
          if ("layout/consent_details_dialog_0".equals(tag)) {
            return new ConsentDetailsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consent_details_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGATTENDERDETAILS: {
          if ("layout/dialog_attender_details_0".equals(tag)) {
            return new DialogAttenderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_attender_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONSENTFORMDETAILS: {
          if ("layout/dialog_consent_form_details_0".equals(tag)) {
            return new DialogConsentFormDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_consent_form_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWLEAVEDETAILS: {
          if ("layout/dialog_show_leave_details_0".equals(tag)) {
            return new DialogShowLeaveDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_leave_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDNEW: {
          if ("layout/fragment_dashboard_new_0".equals(tag)) {
            return new FragmentDashboardNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEES: {
          if ("layout/fragment_fees_0".equals(tag)) {
            return new FragmentFeesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fees is invalid. Received: " + tag);
        }
        // Binding class names keep their own capitalisation, such as LayoutRecyclerViewBindingImpl
        // here against LayoutRecyclerviewWithSwipeBindingImpl below, so they must be copied
        // exactly when editing a case.
        case  LAYOUT_LAYOUTRECYCLERVIEW: {
          if ("layout/layout_recycler_view_0".equals(tag)) {
            return new LayoutRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERVIEWWITHSWIPE: {
          if ("layout/layout_recyclerview_with_swipe_0".equals(tag)) {
            return new LayoutRecyclerviewWithSwipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview_with_swipe is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERVIEWWITHSWIPE2: {
          if ("layout/layout_recyclerview_with_swipe_2_0".equals(tag)) {
            return new LayoutRecyclerviewWithSwipe2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview_with_swipe_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERVIEWWITHSWIPEBACKGROUND: {
          if ("layout/layout_recyclerview_with_swipe_background_0".equals(tag)) {
            return new LayoutRecyclerviewWithSwipeBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview_with_swipe_background is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHNEWACTIVITYLAYOUT: {
          if ("layout/splash_new_activity_layout_0".equals(tag)) {
            return new SplashNewActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_new_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR2: {
          if ("layout/toolbar_2_0".equals(tag)) {
            return new Toolbar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_2 is invalid. Received: " + tag);
        }
        // Last case, code 41; a layout added after it needs its own constant, lookup entry and
        // case, or this switch is never reached for it.
        case  LAYOUT_TOOLBARWITHBINDING: {
          if ("layout/toolbar_with_binding_0".equals(tag)) {
            return new ToolbarWithBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_with_binding is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is 0, since each code from 1 to 41 has a case that returns or
    // throws.
    return null;
  }

  /**
   * Variant for a binding that spans several root views. A null or empty array gives null at once.
   * For a known layout only the first view's tag is checked, and a missing tag throws. Every other
   * path ends in the final return null, as no layout has a case in this method.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; tags of later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned alike for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null tag, or one not in
   * InnerLayoutIdLookup, gives 0. Example: layout-sw600dp/activity_login_0 and
   * layout/activity_login_0 both give R.layout.activity_login.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answers 0 for null without touching InnerLayoutIdLookup, so a null tag never forces that
    // class to initialise; no null key is stored there, so the answer matches what the lookup
    // would give.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's static initializer, so its 43-entry map
    // is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit null test
    // before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric bindable property id into its name through InnerBrLookup. Ids 0 to 6 give the
   * stored names, for example 3 gives viewModel; any other id gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initialises InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this module's bindings depend on: a single mapper from the data binding
   * library's baseAdapters package, created fresh on each call into a list sized for that one
   * entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table; as a static nested class its initializer runs on first use,
   * not when the outer class loads. Capacity 8 leaves room over the seven entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 holds _all, which in the data binding library stands for a change to all properties
      // rather than one named property.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClick");
      sKeys.put(2, "toolbarModel");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "rfidViewModel");
      // position is stored under id 5, so convertBrIdToString(5) returns this string unchanged.
      sKeys.put(5, "position");
      sKeys.put(6, "recyclerviewViewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId, initialised lazily on first access like
   * InnerBrLookup. It holds 43 entries for 41 layouts because activity_login and adapter_attender
   * each have two tags mapping to the same resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 43 equals the number of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Keys are the exact tag strings that getDataBinder compares against, so a tag changed in
      // one place must change in the other, or getLayoutId and getDataBinder disagree about the
      // same view.
      sKeys.put("layout/activity_achivement_main_0", com.belbevo.asiaschool.R.layout.activity_achivement_main);
      sKeys.put("layout/activity_attender_0", com.belbevo.asiaschool.R.layout.activity_attender);
      sKeys.put("layout/activity_examination_0", com.belbevo.asiaschool.R.layout.activity_examination);
      sKeys.put("layout/activity_homework_0", com.belbevo.asiaschool.R.layout.activity_homework);
      sKeys.put("layout/activity_imprest_account_0", com.belbevo.asiaschool.R.layout.activity_imprest_account);
      sKeys.put("layout/activity_library_info_0", com.belbevo.asiaschool.R.layout.activity_library_info);
      // Both login tags resolve to R.layout.activity_login, so getLayoutId cannot tell the
      // variants apart; only getDataBinder does.
      sKeys.put("layout-sw600dp/activity_login_0", com.belbevo.asiaschool.R.layout.activity_login);
      sKeys.put("layout/activity_login_0", com.belbevo.asiaschool.R.layout.activity_login);
      sKeys.put("layout/activity_my_attendance_new_0", com.belbevo.asiaschool.R.layout.activity_my_attendance_new);
      sKeys.put("layout/activity_quiz_result_details_0", com.belbevo.asiaschool.R.layout.activity_quiz_result_details);
      sKeys.put("layout/activity_rfid_attendance_0", com.belbevo.asiaschool.R.layout.activity_rfid_attendance);
      sKeys.put("layout/activity_school_code_0", com.belbevo.asiaschool.R.layout.activity_school_code);
      sKeys.put("layout/activity_select_domain_0", com.belbevo.asiaschool.R.layout.activity_select_domain);
      sKeys.put("layout/activity_student_fee_details_0", com.belbevo.asiaschool.R.layout.activity_student_fee_details);
      sKeys.put("layout/activity_transport_new_0", com.belbevo.asiaschool.R.layout.activity_transport_new);
      sKeys.put("layout/activity_view_images_0", com.belbevo.asiaschool.R.layout.activity_view_images);
      sKeys.put("layout/adapter_attender_0", com.belbevo.asiaschool.R.layout.adapter_attender);
      // The v23 tag of adapter_attender likewise maps to the same resource id as its default tag.
      sKeys.put("layout-v23/adapter_attender_0", com.belbevo.asiaschool.R.layout.adapter_attender);
      sKeys.put("layout/adapter_circular_0", com.belbevo.asiaschool.R.layout.adapter_circular);
      sKeys.put("layout/adapter_dashboard_main_module_0", com.belbevo.asiaschool.R.layout.adapter_dashboard_main_module);
      sKeys.put("layout/adapter_dashboard_more_module_0", com.belbevo.asiaschool.R.layout.adapter_dashboard_more_module);
      sKeys.put("layout/adapter_dashboard_more_module_new_0", com.belbevo.asiaschool.R.layout.adapter_dashboard_more_module_new);
      sKeys.put("layout/adapter_dashboard_recent_0", com.belbevo.asiaschool.R.layout.adapter_dashboard_recent);
      sKeys.put("layout/adapter_dashboard_social_0", com.belbevo.asiaschool.R.layout.adapter_dashboard_social);
      sKeys.put("layout/adapter_homework_0", com.belbevo.asiaschool.R.layout.adapter_homework);
      sKeys.put("layout/adapter_lesson_plan_subject_0", com.belbevo.asiaschool.R.layout.adapter_lesson_plan_subject);
      sKeys.put("layout/adapter_news_0", com.belbevo.asiaschool.R.layout.adapter_news);
      sKeys.put("layout/adapter_rfid_attendance_0", com.belbevo.asiaschool.R.layout.adapter_rfid_attendance);
      sKeys.put("layout/calenderdialog_new_0", com.belbevo.asiaschool.R.layout.calenderdialog_new);
      sKeys.put("layout/consent_details_dialog_0", com.belbevo.asiaschool.R.layout.consent_details_dialog);
      sKeys.put("layout/dialog_attender_details_0", com.belbevo.asiaschool.R.layout.dialog_attender_details);
      sKeys.put("layout/dialog_consent_form_details_0", com.belbevo.asiaschool.R.layout.dialog_consent_form_details);
      sKeys.put("layout/dialog_show_leave_details_0", com.belbevo.asiaschool.R.layout.dialog_show_leave_details);
      sKeys.put("layout/fragment_dashboard_0", com.belbevo.asiaschool.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_dashboard_new_0", com.belbevo.asiaschool.R.layout.fragment_dashboard_new);
      sKeys.put("layout/fragment_fees_0", com.belbevo.asiaschool.R.layout.fragment_fees);
      sKeys.put("layout/layout_recycler_view_0", com.belbevo.asiaschool.R.layout.layout_recycler_view);
      sKeys.put("layout/layout_recyclerview_with_swipe_0", com.belbevo.asiaschool.R.layout.layout_recyclerview_with_swipe);
      sKeys.put("layout/layout_recyclerview_with_swipe_2_0", com.belbevo.asiaschool.R.layout.layout_recyclerview_with_swipe_2);
      sKeys.put("layout/layout_recyclerview_with_swipe_background_0", com.belbevo.asiaschool.R.layout.layout_recyclerview_with_swipe_background);
      sKeys.put("layout/splash_new_activity_layout_0", com.belbevo.asiaschool.R.layout.splash_new_activity_layout);
      sKeys.put("layout/toolbar_2_0", com.belbevo.asiaschool.R.layout.toolbar_2);
      // Last entry; HashMap.put replaces on a repeated key, so a tag listed twice here would keep
      // only the later value.
      sKeys.put("layout/toolbar_with_binding_0", com.belbevo.asiaschool.R.layout.toolbar_with_binding);
    }
  }
}
