/*
 * Shows a screen of dashboard warning lights with a banner ad, and opens a dialog explaining
 * whichever light is tapped. onCreate builds one shared ad request, loads the banner, starts the
 * first interstitial load and shows a one-time instruction dialog. Each tap goes through
 * checkable, which bumps a tap counter, reloads the interstitial if none is held, and fills the
 * dialog from the tapped view's id. Closing the dialog shows the interstitial every fourth count;
 * adshow, adsload and checkloadedad share the single mInterstitialAd field, where null means no ad
 * is ready.
 */
package com.bradevex.raealshas;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Speedo extends AppCompatActivity {
    /**
     * Tag for the log lines written by the interstitial load callbacks.
     */
    private static final String TAG = "";
    /**
     * Null until onCreate assigns it, so adsload and the banner load depend on onCreate having run
     * first.
     */
    private AdRequest adRequest;
    AdView mAdView;
    /**
     * Holds at most one ready interstitial. The load callback sets it; a shown ad or a failed load
     * sets it back to null.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Tap counter, starting at 1 and raised before each explanation dialog. The first three taps
     * make it 2, 3 and 4, so the third dialog's close triggers an ad, then the seventh (8), the
     * eleventh (12) and so on.
     */
    int countads=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedo);

        // The completion listener is empty, so the banner and interstitial loads below are issued
        // without waiting for initialization to report back.
        MobileAds.initialize(Speedo.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Must be assigned before adsload() below, which reads adRequest. The banner and every
        // interstitial load share this one request.
        adsload();

        // Startup hint dialog using the same layout as the per-light dialogs, but only its text is
        // set.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside tap won't close it; only the button's dismiss
        // does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alerdialogs);
        TextView msg=dialog.findViewById(R.id.text_dialog);
        Button dialogButton =  dialog.findViewById(R.id.btn_dialog);
        msg.setText("اضغط على الاضواء في اللوحة لتتلقى الشرح الكافي");
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds a fresh dialog per tap and picks its text and image from v's id. It then shows the
     * dialog, and only its close can trigger an interstitial.
     */
    public void checkable(View v){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alerdialogs);
        TextView msg=dialog.findViewById(R.id.text_dialog);
        ImageView image=dialog.findViewById(R.id.a);
        Button dialogButton =  dialog.findViewById(R.id.btn_dialog);
        // Counted before the dialog opens, so the modulo check at dismiss time sees this tap
        // included.
        countads++;
        // Starts a new load when no ad is held, e.g. after the previous one was shown, so one is
        // likely ready by the next fourth count. If an earlier load is still pending, the field is
        // still null and another load is started.
        checkloadedad();
        switch (v.getId()){
            case R.id.zhlqryion:
                msg.setText("نظام التحكم في استقرار السيارة - يساعد السائق على التحكم في الانجراف عند الانحراف بشكل مفاجئ أو الدوران على أسطح طرق منزلقة.  - يساعد في المحافظة على قدرة دفع السيارة والحيلولة دون دوران عجلات الدفع في الفراغ (في مكانها ) عند بدء تحرك السيارة أو تسريعها على سطح طريق زلق");
                image.setImageResource(R.drawable.zhlqation);
                break;
            case R.id.zhlqaoff:
                msg.setText("مؤشر ايقاف التحكم في استقرار السيارة vsc");
                image.setImageResource(R.drawable.zhlqaoff);
                break;
            case R.id.hgora:
                msg.setText("ضوء مؤشر حزام الأمان\n" +
                        "هذا الضوء يدل على أنك لا ترتدي حزام الأمان داخل السيارة، كل ما هو عليك في هذه الحالة هو ارتداء حزام الأمان أثناء قيادة السيارة");
                image.setImageResource(R.drawable.hzam);
                break;
            case R.id.forwra:
                msg.setText("ضوء مؤشر قفل الترس التفاضلي الامامي");
                image.setImageResource(R.drawable.towra);
                break;
            case R.id.forqdm:
                msg.setText("ضوء مؤشر قفل الترس التفاضلي الخلفي");
                image.setImageResource(R.drawable.toqodam);
                break;
            case R.id.bttry:
                msg.setText("ضوء تحذير البطارية  -  عند إضاءة لمبة البطارية بالسيارة مع فتح الكونتاكت وتظل مضاءة حتى بعد تشغيل المحرِّك، فهذا يعني وجود خلل في دائرة الشحن لهذه الأسباب.\n" +
                        "\n" +
                        "1- إما أن تكون البطارية لا تستقبل الشحن لوجود عيب داخلي بها.\n" +
                        "2- إما أن يكون منظم الشحن به عيب.\n" +
                        "3- أو أن يكون الدينامو لا يعطي الفولت المطلوب لشحن البطارية بسبب عيب داخلي به.");
                image.setImageResource(R.drawable.battrey);
                break;
            case R.id.dor:
                msg.setText("تحذير ان احد الابواب غير مقفل - عليك فحص الابواب انها مغلقة يشكل سليم");
                image.setImageResource(R.drawable.door);
                break;
            case R.id.gas:
                msg.setText("ضوء خزان الوقود - يشير ان خزان الوقود قد ينفذ قريبا - عليك التوجه الى اقرب محطة وقود");
                image.setImageResource(R.drawable.gas);
                break;
            case R.id.gas2:
                msg.setText("ضوء تحذير نظام الوقود");
                image.setImageResource(R.drawable.gas2);
                break;
            case R.id.ymen:
                msg.setText("اشارة التنقل الى جهة اليمين");
                image.setImageResource(R.drawable.ymen);
                break;
            case R.id.shmal:
                msg.setText("اشارة التنقل الى جهة اليسار");
                image.setImageResource(R.drawable.shmal);
                break;
            case R.id.sped120:
                msg.setText("ضوء تحذير السرعة -  تعمل اذا تعدت سرعتك 120 كم/في الساعة ");
                image.setImageResource(R.drawable.sped120);
                break;
            case R.id.park:
                msg.setText("التوقف التام - عند ضبط التروس على PARKING ");
                image.setImageResource(R.drawable.park);
                break;
            case R.id.handbreak:
                msg.setText("فرامل الإيقاف المطول - لتذكيرك بأن فرامل الإيقاف المطول مستخدمة، يظل ضوء التذكير بفرامل الإيقاف المطول مضيئة في لوحة الأجهزة حتى يتم تحرير فرامل الإيقاف المطول");
                image.setImageResource(R.drawable.handbreak);
                break;
            case R.id.tskin:
                msg.setText("ضوء مؤشر التسخين المتقدم للمحرك -  قبل بدء تشغيل المحرك، تأكد من اتباع التعليمات المبينة في الفقرة (أ) قبل إدارة سويتش تشغيل المحرك \" خطوات بدء التشغيل العادي (محرك بارد) 1- أدر سويتش تشغيل المحرك إلى وضع التشغيل \"ON\"\n" +
                        "وتحقق من إضاءة ضوء مؤشر التسخين المتقدم للمحرك. احتفظ بسويتش تشغيل المحرك في وضع\n" +
                        "التشغيل \"ON\" حتى انطفاء الضوء ۲ - بينما تضغط دواسة السرعة بقدمك إلى نصف الشوط ،\n" +
                        "ابدأ دوران المحرك بإدارة سويتش تشغيل المحرك إلى وضع بدء التشغيل \"START\". حرر المفتاح ودواسة السرعة بمجرد بدء دوران المحرك .\n");
                image.setImageResource(R.drawable.tskhin);
                break;
            case R.id.ktlt:
                msg.setText("ضوء إدارة المحرك");
                image.setImageResource(R.drawable.ktltle);
                break;
            case R.id.lok:
                msg.setText("نظام منع تشغيل المحرك اسم Engine Immobilizer، والذي قد يتم اختصاره إلى “ايموبيليزر”، وهو يعد واحد من أحدث التقنيات التي تمنع سرقة السيارات، حيث أنه لا يسمح لأي شخص بتشغيل المحرك إلا في حالة امتلاك المفتاح الأصلي الخاص بالسيارة، وهو الأمر الذي يجعل إمكانية سرقة السيارة بواسطة أي مفتاح مقلد، أو حتىة عبر قطع الأسلاك وتوصيلها ببعضها البعض كما قد نرى بالأفلام أحياناً، هو أمر شبه مستحيل، وذلك نظراً لأن نظام حقن الوقود نحو المحرك ببساطة يكون عاطلاً عن العمل بشكل تام، أي أن السيارة لن تكون قادرة على السير تماماً.\n" +
                        "\n" +
                        "يعمل نظام منع تشغيل المحرك من خلال شريحة إلكترونية خاصة مدمجة مع مفتاح تشغيل المحرك الخاص بالسيارة، وهي ما تمتلك ترددات خاصة مشفرة يقوم جهاز تحليل لهذه الشفرات بمطابقتها مع شريحة أخرى متصلة بمحرك السيارة، حيث أنه في حالة مطابقة الترددات، يتم السماح للمحرك بالعمل، ولكن في حالة لم يتم ذلك، يكون من المستحيل تشغيل المحرك أو السماح بتدفق الوقود نحوه.");
                image.setImageResource(R.drawable.lock);
                break;
            case R.id.dbab:
                msg.setText(" ضوء مؤشر مصابيح الضباب الخلفية الموجود في لوحة الأجهزة سيخبرك بأن مصابيح الضباب الخلفية مضيئة. تنطفئ مصابيح الضباب الخلفية تلقائيا عند إطفاء المصابيح الأمامية. لن تضيء المصابيح حتى لو تمت إضاءة المصابيح الأمامية مرة أخرى.\n");
                image.setImageResource(R.drawable.dbab);
                break;
            case R.id.abs:
                msg.setText("ضوء تحذير نظام الفرامل المانعة للانغلاق-- يضيء الضوء عند إدارة سويتش تشغيل المحرك إلى وضع التشغيل \"ON\". إذا كان نظام الفرامل المقاومة للانغلاق يعمل بصورة صحيحة ، يتطفئ الضوء بعد عدة ثوان. بعد ذلك، يضيء الضوء مرة أخرى إذا حدث خلل في النظام. عندما يكون ضوء تحذير \"ABS\" مضاء (وضوء تحذير نظام الفرامل مطفأ)، لا يعمل نظام الفرامل المقاومة | للانغلاق، لكن نظام الفرامل يستمر في العمل بالطريقة العادية");
                image.setImageResource(R.drawable.abs);
                break;
            case R.id.airbag:
                msg.setText("الضوء التحذيري للوسائد الهوائية  -  يضيء هذا المؤشر عند إدارة سويتش تشغيل المحرك إلى وضع التشغيل \"ON\". ينطفئ المؤشر بعد 6 ثوان تقريبا. هذا يعني أن أكياس الهواء الأمامية SRS تعمل بصورة صحيحة. يراقب نظام ضوء التحذير هذا مجموعة مستشعر کیس الهواء ، مستشعرات کيس الهواء الأمامي، النافخات ، أسلاك التوصيلات المشتركة ومصادر القدرة. (بخصوص التفاصيل، | انظر \"مؤشرات التذكير بموعد الخدمة ورنانات التحذير\" في القسم 1- 5.) إذا حدثت أي حالة من الحالات التالية ، فهذا يشير لوجود خلل بأكياس الهواء. اتصل بوكيل تويوتا المحلي بأسرع ما | يمكن. • لا يضيء الضوء عند إدارة سويتش تشغيل المحرك\n" +
                        "إلى وضع التشغيل \"ON\" أو يبقى مضيئا لمدة أكثر\n" +
                        "من 6 ثوان. • يضيء الضوء أثناء القيادة.\n");
                image.setImageResource(R.drawable.airbag);
                break;
            case R.id.hwa:
                msg.setText("نظام تحذير ضغط نفخ الإطارات - يضاء ضوء تحذير ضغط نفخ الإطارات عند إدارة سويتش تشغيل المحرك إلى الوضع \"ON\" وينطفئ بعد بضع ثوان. وهذا يعني أن نظام تحذير ضغط نفخ الإطارات يعمل بصورة صحيحة. إذا انخفض ضغط نفخ الإطارات ، يضاء الضوء مرة أخرى. في هذه الحالة، يؤدي ضبط ضغط نفخ الإطارات إلى انطفاء الضوء بعد بضع دقائق. إذا أضاء الضوء بعد أن أومض لمدة دقيقة واحدة فإن نظام تحذير ضغط نفخ الإطارات لا يعمل بصورة صحيحة.");
                image.setImageResource(R.drawable.hwa);
                break;
            case R.id.wd:
                msg.setText("ضوء مؤشر نظام الدفع الرباعي");
                image.setImageResource(R.drawable.wd);
                break;
            case R.id.zet:
                msg.setText("ضوء تحذير الزيت  - ضغط الزيت أو بتعبير أدق عدم تواجده- في بعض الأماكن من المحرك قد يؤدي إلى مشاكل جسيمة للمحرك. ضغط زيت المحرك يقل مع مرور الزمن (زيادة العمر التشغيلي) لجميع المحركات, وهذا نتيجة التآكل الطبيعي وزيادة الخلوصات المترتبة عليه. ولكن الانخفاض الغير طبيعي في ضغط الزيت في حالة المحركات الجديدة, تكون في الغالب نتيجة مشكلة بالمحرك وتحتاج إلى إصلاح عاجل. ترك مشاكل نظام التزيت للمحرك بدون علاج قد يؤدي إلى تفاقم المشكلة, وقد تؤدي إلى تصليب (قفش) المحرك, وعندها سوف نحتاج إلى تغيير كامل للمحرك بدلا من أجراء إصلاح له.");
                image.setImageResource(R.drawable.zet1);
                break;
            // An unmatched id leaves the text and image as the layout defines them, but the tap
            // still counts toward the ad rhythm.
            default:break;
        }
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // countads is read when the button is pressed, not captured at tap time. A value
                // of 4, 8, 12 and so on shows the ad; other values only close the dialog.
                if ((countads%4)==0){
                    showAdOnTurn();
                }
            }
        });
        dialog.show();
    }

    /**
     * Thin wrapper so the dismiss handler's ad call goes through one named entry point; it adds no
     * logic of its own.
     */
    public void showAdOnTurn(){
        adshow();
    }

    /**
     * Ends this activity; takes a View so it can serve directly as a click handler.
     */
    public void bakfnsh(View view) {
        finish();
    }

    /**
     * Shows the held interstitial if one is ready. Otherwise it shows nothing for this turn and
     * only requests a load, so that fourth count passes without an ad.
     */
    public void adshow(){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Speedo.this);
            // Cleared right after show so the same ad object is never shown twice; the next tap's
            // checkloadedad then fetches a replacement.
            mInterstitialAd=null;
        } else {
            adsload();
        }
    }
    /**
     * Requests one interstitial asynchronously with the unit id from resources and the shared
     * adRequest. The result arrives later through the callback, so callers must not expect
     * mInterstitialAd to be set when this returns.
     */
    public void adsload(){
        InterstitialAd.load(this,getString(R.string.admobinterid), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.d(TAG, loadAdError.toString());
                // Keeps null as the "no ad ready" state after a failure, so the next checkloadedad
                // or adshow call retries the load.
                mInterstitialAd = null;
            }
        });
    }
    /**
     * Loads only when nothing is held. A ready ad is kept rather than replaced, so repeated taps
     * don't discard a loaded interstitial.
     */
    public void checkloadedad(){
        if (mInterstitialAd==null){
            adsload();
        }
    }

}
