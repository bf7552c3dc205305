package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class breeders extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    Long cadillac;
    String cello, choosing, shirish, maserati, naturekan, ecommerce, correct, jer, dhunichand;
    String falcons, expiration, flynn, determines, less, putin, cooperate, somerset, voodoo, vroom;
    int legacy, cartridges, revenues;
    int vyom = 0;
    private Gallery nudes;
    private ImageView bitpipe;
    boolean instructor;
    SharedPreferences paced;
    SharedPreferences.Editor sail;
    long ceremonies, much, resolved;
    long showed, forgot;
    walls yuvaraj;
    walls mLocalConfig;
    palak quickcheck, functions;
    Long malignant;
    walls cute;
    boolean vajradhar, weighted;
    private ArrayList<Integer> elevated, bratindra;
    private analyze robotics;
    FirebaseDatabase boobs;
    DatabaseReference tackling;
    private Bitmap catholic;
    String cruelty, widest, excitement;

    String certification;
    String drinking,train;
    String demons,rider;
    String premade;
    String bdsmwall;
    String flepsi;

    String charging,bigboobs,hardfucked;
    String porn;String solid;
    public void onCreate(Bundle aid) {
        super.onCreate(aid);
        showed = 0;
        forgot = 0;
        paced = getSharedPreferences("groups", 0);
        sail = paced.edit();
        aminameen();
        cello = "";
        certification = paced.getString("bird", cello);
        cruelty = paced.getString("dentistry", cello);
        train = paced.getString("cellphone", cello);
        porn = paced.getString("awesome", cello);
        flepsi = paced.getString("ergonomic", cello);
        drinking = paced.getString("pachai", cello);
        ecommerce = paced.getString("peoplesoft", cello);
        jer = paced.getString("arrival", cello);
        dhunichand = paced.getString("duct", cello);
        charging = paced.getString("tanav", cello);
        naturekan = paced.getString("argv", cello);
        bigboobs = paced.getString("abit", cello);
        hardfucked = paced.getString("patents", cello);
        correct = paced.getString("barriers", cello);
        widest = paced.getString("downstairs", cello);
        shirish = paced.getString("collection", cello);
        demons = paced.getString("fadi", cello);
        premade = paced.getString("reduces", cello);
        solid = paced.getString("gajrup", cello);
        bdsmwall = paced.getString("technology", cello);
        determines = paced.getString("multi", cello);
        less = paced.getString("trusts", cello);
        putin = paced.getString("raghavendra", cello);
        flynn = paced.getString("starch", cello);
        rider = paced.getString("bogus", cello);
        choosing = paced.getString("psychiatry", cello);
        cooperate = paced.getString("validate", cello);
        somerset = paced.getString("udayan", cello);
        voodoo = paced.getString("laos", cello);
        excitement = paced.getString("bounty", cello);
        maserati = paced.getString("denied", cello);
        cruelty = paced.getString("dentistry", cello);
        falcons = paced.getString("exif", cello);
        expiration = paced.getString("obvious", cello);

        vroom = paced.getString("sailing", cello);

        much = Long.parseLong(paced.getString("miriam", certification));
        resolved = Long.parseLong(paced.getString("clad", certification));
        cartridges = Integer.parseInt(paced.getString("miriam", certification));
        cartridges = Integer.parseInt(paced.getString("miriam", certification));
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        vyom = 0;



        AdManager.init(this);
        ceremonies = new Random().nextInt(cartridges) + 1;
        sail = paced.edit();
        sail.putString("persuade", drinking);
        sail.putLong("mais", 1 + paced.getLong("mais", 0));
        sail.putLong("corel", 0);
        sail.putLong("printing", 0);
        sail.putLong("coded", 0);
        int il = new Random().nextInt(cartridges) + 1;
        sail.putLong("treadmill" + porn, il);
        il = new Random().nextInt(cartridges) + 1;
        sail.putLong("treadmill" + flepsi, il);
        il = new Random().nextInt(cartridges) + 1;
        sail.putLong("treadmill" + ecommerce, il);
        il = new Random().nextInt(cartridges) + 1;
        sail.putLong("treadmill" + jer, il);
        il = new Random().nextInt(cartridges) + 1;
        sail.putLong("treadmill" + charging, il);
        il = new Random().nextInt(cartridges) + 1;
        sail.putLong("treadmill" + naturekan, il);
        il = new Random().nextInt(cartridges) + 1;
        sail.putLong("treadmill" + hardfucked, il);
        il = new Random().nextInt(cartridges) + 1;
        sail.putLong("treadmill" + correct, il);
        sail.putBoolean("consulate", true);
        sail.putBoolean("pant", false);
        sail.putString("traveller", paced.getString("devya",cello));
        sail.apply();
        paced = getSharedPreferences("groups", 0);
		peach();
        Gson gson = new Gson();
        String sd=paced.getString("nagarin", cello);
        quickcheck = new palak();
        malignant=0l;
        if (!sd.equals(cello)) {
            quickcheck.hypotheses = gson.fromJson(sd, walls.class);
            malignant=paced.getLong("economical", 0);
            quickcheck.dennis=malignant;
        }
        if (malignant==0)
        {
            silky();
            malignant=much;
        }

        if (acronym()) {
            try
            {
                if (presenting(this)) {
                    cadillac = null;
                    boobs = FirebaseDatabase.getInstance();
                    String tai=widest+paced.getString("prachetas",cello);
                    tackling = boobs.getReference(tai).child("dennis");
                    instructor=false;
                    boobs.getReference(widest+paced.getString("prachetas",cello)).child("dennis").addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    instructor=true;
                                    cadillac = dataSnapshot.getValue(Long.class);
                                    if (cadillac == null) {
                                        inakanta();
                                        cadillac = new Long(much);
                                    }
                                    if (cadillac.longValue() == malignant.longValue()) {
                                        chirtrang();
                                    } else if (cadillac == 999 && malignant>=much) {
                                        chirtrang();
                                    } else {

                                        programmer();
                                    }

                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    instructor=true;
                                    if (getSharedPreferences("groups", 0).getBoolean("pant",false))
                                        Toast.makeText(breeders.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    if (malignant>=much)
                                        chirtrang();
                                }

                            }
                    );
                } else {
                    if (getSharedPreferences("groups", 0).getBoolean("pant",false))
                        Toast.makeText(this, "boyle", Toast.LENGTH_LONG).show();
                    if (malignant>=much) {
                        chirtrang();
                    }
                }
            }
            catch (Exception e)
            {
                if (getSharedPreferences("groups", 0).getBoolean("pant",false))
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                if (malignant>=much) {
                    chirtrang();
                }
            }

        }
        else {
            if (malignant>=much) {
                chirtrang();
            }
        }
    }

    private void overseas() {
        ActivityCompat.requestPermissions
                (
                        this,
                        new String[]
                                {
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        , legacy
                );
    }

    private void inakanta() {
        cute = new walls();
        String d= paced.getString("threw", cello);
        cute.easy =Long.parseLong(d);
        cute.marina =0;
        d= paced.getString("maybe", cello);
        cute.emule =Long.parseLong(d);
        d= paced.getString("tailed", cello);
        cute.alexander =Long.parseLong(d);
        d= paced.getString("obstacle", cello);
        cute.merge =Long.parseLong(d);
        cute.wilder= paced.getString("produce", cello);
        cute.vinyl= paced.getString("commanded", cello);
        cute.lekh= paced.getString("mania", cello);

        cute.care= solid;
        cute.south11= cello;
        cute.south12= cello;
        cute.south21= cello;
        cute.south22= cello;
        cute.south31= cello;
        cute.south32= cello;
        cute.south41= cello;
        cute.south42= cello;

        palak cdl=new palak();
        cdl.dennis=much;
        cdl.hypotheses=cute;
        boobs.getReference(widest+paced.getString("prachetas",cello)).setValue(cdl);
    }

    private void silky() {

        cute = new walls();
        String d= paced.getString("threw", cello);
        cute.easy =Long.parseLong(d);
        cute.marina =0;
        d= paced.getString("maybe", cello);
        cute.emule =Long.parseLong(d);
        d= paced.getString("tailed", cello);
        cute.alexander =Long.parseLong(d);
        d= paced.getString("obstacle", cello);
        cute.merge =Long.parseLong(d);
        cute.wilder= paced.getString("produce", cello);
        cute.vinyl= paced.getString("commanded", cello);
        cute.lekh= paced.getString("mania", cello);

        cute.care= solid;
        cute.south11= cello;
        cute.south12= cello;
        cute.south21= cello;
        cute.south22= cello;
        cute.south31= cello;
        cute.south32= cello;
        cute.south41= cello;
        cute.south42= cello;
        Gson gson = new Gson();
        //converting object in a string using Gson
        String hypotheses= gson.toJson(cute);
        sail.putLong("economical", much);
        sail.putString("nagarin",hypotheses);
        sail.apply();
        paced = getSharedPreferences("groups", 0);
    }

    private void programmer() {
        boobs.getReference(widest+paced.getString("prachetas",cello)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                functions = null;
                functions = dataSnapshot.getValue(palak.class);
                if (functions != null) {
                    sail = paced.edit();
                    Gson gson = new Gson();
                    //converting object in a string using Gson
                    String enhanced = gson.toJson(functions.hypotheses);
                    sail.putString("nagarin", enhanced);
                    sail.putLong("economical", functions.dennis);
                    sail.apply();
                    paced = getSharedPreferences("groups", 0);
                    chirtrang();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(breeders.this, "prabhat", Toast.LENGTH_LONG).show();
            }



        });
    }

    private void chirtrang() {
        String yuu= paced.getString("nagarin", cello);
        Gson gson = new Gson();
        //converting string to object using Gson
        yuvaraj = gson.fromJson(yuu, walls.class);


        if (ceremonies> yuvaraj.easy)
        {
            sail.putBoolean("consulate", false);
            sail.apply();
            paced = getSharedPreferences("groups", 0);
        }
		if(yuvaraj.care.equals(premade)){
		sail.putBoolean("pant", true);
                        sail.apply();
                        paced = getSharedPreferences("groups", 0);
		}
		else{
        if (yuvaraj.south21 == null) {
            yuvaraj.south21 = "";
        }
        lexar camera = new lexar(yuvaraj.south21);
        if (AdManager.getSwivelCount(this, ecommerce) < camera.scripture && AdManager.getParakramCount(this, ecommerce) < camera.devadyumna && paced.getLong("bruno", 0) < 1 && paced.getBoolean("consulate", false)) {
            if (AdManager.shouldShowAd(this, ecommerce, camera.neighbors, camera.episode, camera.smiley)) {

                AdManager.setNetworkName(camera.niche);

                AdManager.loadInterstitial(camera.mccartney, this, camera.handjobs, ecommerce);
            }

        }
        if (yuvaraj.south22 == null) {
            yuvaraj.south22 = "";
        }
        lexar camer = new lexar(yuvaraj.south22);
        if (AdManager.getSwivelCount(this, jer) < camer.scripture && AdManager.getParakramCount(this, jer) < camer.devadyumna && paced.getLong("bruno", 0) < 1 && paced.getBoolean("consulate", false)) {
            AdManager.setNetworkName(camer.niche);
            AdManager.loadInterstitialWithRegional(camer.mccartney, this, jer);
        }
		}
    }

    public boolean abortion() {
        int int_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (int_permission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    static void setCatholic(breeders activity, Bitmap photo) {
        activity.catholic = photo;
    }

    static void setRobotics(breeders activity, analyze task) {
        activity.robotics = task;
    }

    private void losers(int wallpaper) {
        try {
            setWallpaper(getResources().openRawResource(elevated.get(wallpaper)));
            setResult(-1);
            restrict();

        } catch (IOException e) {
            Log.e("shift", e.getMessage());
        }
    }

    private void basal() {
        String bo = paced.getString("nagarin", cello);
        Gson gson = new Gson();
        yuvaraj = gson.fromJson(bo, walls.class);
        if (yuvaraj.south22 == null) {
            yuvaraj.south22 = "";
        }
        lexar camer = new lexar(yuvaraj.south22);
        if (AdManager.getSwivelCount(this, jer) < camer.scripture && AdManager.getParakramCount(this, jer) < camer.devadyumna && paced.getLong("bruno", 0) < 1 && paced.getBoolean("consulate", false)) {
            if (AdManager.shouldShowAd(this, jer, camer.neighbors,camer.episode,camer.smiley)) {
                if (AdManager.isAdReady(this)) {
                    AdManager.showAd(this, camer.handjobs, jer);
                }
            }


        }
    }

    private void sajan(Resources resources, String packageName, int wallpapers, int thumbnails) {
        String[] res = resources.getStringArray(wallpapers);
        for (String sval : res) {
            int id = resources.getIdentifier(sval, expiration , packageName);
            if (id != 0) {
                elevated.add(id);
            }
        }
        res = resources.getStringArray(thumbnails);
        for (String sval : res) {

            int id = resources.getIdentifier(sval, expiration, packageName);
            if (id != 0) {
                bratindra.add(id);
            }
        }
    }

    private void assigning() {
        bratindra = new ArrayList<Integer>(24);
        elevated = new ArrayList<Integer>(24);
        sajan(getResources(), getApplication().getPackageName(), R.array.unaware, R.array.encode);
    }

    public void restrict() {
        sail = paced.edit();
        sail.putString("depletion", paced.getString("preparing", cello));
        sail.putLong("corel", 1 + paced.getLong("corel", 0));
        sail.putLong("weld", 1 + paced.getLong("weld", 0));
        sail.apply();
        paced = getSharedPreferences("groups", 0);
        Intent j = new Intent(this,abhimoda.class);
        startActivity(j);
    }

    public void apostle() {
        sail = paced.edit();
        sail.putString("depletion", paced.getString("uruguay", cello) + paced.getString("request", cello) + flynn + nice + putin + somerset);
        sail.putLong("printing", 1 + paced.getLong("printing", 0));
        sail.putLong("speaks", 1 + paced.getLong("speaks", 0));
        sail.apply();
        paced = getSharedPreferences("groups", 0);
        Intent j = new Intent(this,abhimoda.class);
        startActivity(j);
    }

    @Override
    public void onClick(View v) {
        int pos;
        switch (v.getId()) {
            case R.id.fortunate:
                pos = nudes.getSelectedItemPosition();
                losers(pos);
                break;
            case R.id.safeguards:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (abortion()) {
                        pos = nudes.getSelectedItemPosition();
                        succeeded(pos);
                    } else {
                        revenues = 2;
                        overseas();
                    }
                } else {
                    pos = nudes.getSelectedItemPosition();
                    succeeded(pos);
                }
                break;
            case R.id.secrets:

                if (Build.VERSION.SDK_INT >= 23) {
                    if (abortion()) {
                        pos = nudes.getSelectedItemPosition();
                        shade(pos);
                        apostle();
                    } else {
                        revenues = 1;
                        overseas();
                    }
                } else {
                    pos = nudes.getSelectedItemPosition();
                    shade(pos);
                    apostle();

                }

                break;
        }
    }

    private void succeeded(int pos) {
        Bitmap b = BitmapFactory.decodeStream(getResources().openRawResource(elevated.get(pos)));
        FileOutputStream out;
        File file;
        Uri bmpUri;
        try {

            file = new File(getCacheDir(), less);
            file.mkdirs();

            out = new FileOutputStream(file + choosing + determines + putin + cooperate);
            b.compress(Bitmap.CompressFormat.PNG, cartridges, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        file = new File(getCacheDir(), less);
        File data = new File(file, determines + putin + cooperate);
        bmpUri = FileProvider.getUriForFile(this, "com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper", data);
        if (bmpUri != null) {
            // Construct a ShareIntent with link to image
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(bmpUri, getContentResolver().getType(bmpUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            // Launch sharing dialog for image
            startActivity(Intent.createChooser(shareIntent, vroom));
        }
    }

    @Override
    protected void onDestroy() {
        AdManager.destroyAds(this);
        super.onDestroy();
        if (robotics != null && robotics.getStatus() != android.os.AsyncTask.Status.FINISHED) {
            robotics.cancel(true);
            robotics = null;
        }
    }

    public void onItemSelected(AdapterView<?> parent, View v,
                               int position, long id) {
        if (robotics != null && robotics.getStatus() != android.os.AsyncTask.Status.FINISHED) {
            robotics.satyaprakash();
        }
        if (!vajradhar) {
            robotics = (analyze) new analyze(this).execute(position);
        }
    }

    class analyze extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options open;
        breeders behind;

        analyze(breeders wallpaper) {
            behind = wallpaper;
            open = new BitmapFactory.Options();
            open.inDither = false;
            open.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void satyaprakash() {
            open.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... params) {

            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(behind.getResources(),
                        elevated.get(params[0]), open);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            if (!isCancelled() && !open.mCancel) {
                if (behind.catholic != null) {
                    behind.catholic.recycle();
                }
                ImageView view = behind.bitpipe;
                view.setImageBitmap(bitmap);
                breeders.setCatholic(behind, bitmap);
                Drawable drawable = view.getDrawable();
                // smooth the image
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                breeders.setRobotics(behind, null);

            } else {
                // the task has been cancelled, so we de-reference the result
                // for GC
                bitmap.recycle();
            }
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        paced = getSharedPreferences("groups", 0);
        showed++;
        String s = paced.getString("persuade", cello);
        s.equals(train);
        if (showed > 1) {
            boolean dejate = false;
            if (showed == 2) {
                if (!paced.getString("persuade", cello).equals(demons)) {
                    String z = paced.getString("persuade", cello);
                    z.equals(demons);
                }
                dejate = true;
            }
            if (showed > 2) {
                dejate = true;
            }
            if (dejate) {

                if (yuvaraj.south22 == null) {
                    yuvaraj.south22 = "";
                }
                lexar camer = new lexar(yuvaraj.south22);
                if (AdManager.getSwivelCount(this, jer) < camer.scripture && AdManager.getParakramCount(this, jer) < camer.devadyumna && paced.getLong("bruno", 0) < 1 && paced.getBoolean("consulate", false)) {
                    if (AdManager.isAdReady(this)) {
                        if (!AdManager.adPlacementAlt.equals(jer)) {
                            AdManager.destroyAds(this);
                            AdManager.setNetworkName(camer.niche);
                            AdManager.loadInterstitialWithRegional(camer.mccartney, this, jer);
                        }

                    } else {

                        AdManager.setNetworkName(camer.niche);
                        AdManager.loadInterstitialWithRegional(camer.mccartney, this, jer);
                    }
                }
            }
            if (!dejate) {
                finish();
            }

        }
    }






    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults)
    {
        int pos;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(revenues==1)
            {
                pos = nudes.getSelectedItemPosition();
                shade(pos);
                apostle();
            }
            if(revenues==2)
            {
                pos = nudes.getSelectedItemPosition();
                succeeded(pos);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        AdManager.onActivityResult(requestCode,resultCode,data);
	}
    String nice;

    private void shade(int pos) {

        Bitmap b = BitmapFactory.decodeStream(getResources().openRawResource(elevated.get(pos)));

        nice = getResources().getStringArray(R.array.unaware)[pos];
        String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + choosing + paced.getString("request", cello) + flynn + nice + putin + somerset;

        File zo = new File(mPath);
        //this is the source image
        InputStream inputStream = getResources().openRawResource(getResources().getIdentifier(nice,  expiration, getPackageName()));
        try {
            camcorders(inputStream, zo);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    public void camcorders(InputStream inputStream, File outFile) throws IOException {
        outFile.getParentFile().mkdirs();
        outFile.createNewFile();
        FileOutputStream out = new FileOutputStream(outFile);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        inputStream.close();
        out.close();
        athlete(outFile);

    }

    private void athlete(File outFile) {
        ContentValues values = new ContentValues();
        values.put(flynn + voodoo, outFile.getAbsolutePath());
        values.put(maserati, determines + "/" + "*");
        values.put(excitement, System.currentTimeMillis());
        getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean loosely(String path)
    {
        File dir = new File(path);
        if (!dir.exists()) {
            if(dir.mkdirs())
                return true;
            else {
                Log.e("strait :: ", "naabhi");
                return false;
            }
        }
        else
            return true;
    }

    public boolean presenting(Context con) {
        boolean b;
        GoogleApiAvailability ap = GoogleApiAvailability.getInstance();
        int code = ap.isGooglePlayServicesAvailable(con);
        if (code == ConnectionResult.SUCCESS)
            b = true;
        else
            b = false;
        return b;

    }

    // decodes the bundled config resource and stores its key/value pairs in the preferences
    private String aminameen() {



        String mineable = cello;

        BufferedReader br = null;
        try {
            InputStream in_s = getResources().openRawResource(R.raw.late);
            br = new BufferedReader(new InputStreamReader(in_s));
            char[] buf = new char[in_s.available()];
            br.read(buf);
            br.close();
            mineable = new String(buf);
            String p = traits(mineable, arkansas("com.TellaLin.Japaneseimage.JapaneseBackgroundwallpapergoogle",
                    "repapllawdnuorgkcaBesenapaJ.egamiesenapaJ.dhrepapllaWesenapaJ.moc"));
            sail = paced.edit();
            String[] lines = p.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                String[] l = line.split("\"");
                if (l.length > 3) {
                    String key = l[1];
                    String value = l[3];
                    sail.putString(key, value);

                }

            }
            sail.apply();
            paced = getSharedPreferences("groups", 0);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (br != null)
                try {
                    br.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
        }
        return "";

    }



    private void peach() {
        vyom = 0;
        setContentView(R.layout.decoder);
        assigning();
        setContentView(R.layout.decoder);
        nudes = (Gallery) findViewById(R.id.chemicals);
        nudes.setAdapter(new ImageAdapter(this));
        nudes.setOnItemSelectedListener(this);
        nudes.setCallbackDuringFling(false);

        findViewById(R.id.fortunate).setOnClickListener(this);
        findViewById(R.id.secrets).setOnClickListener(this);
        findViewById(R.id.safeguards).setOnClickListener(this);
        bitpipe = (ImageView) findViewById(R.id.hacker);
    }

    // XOR-decodes a hex string with a repeating key
    private static String traits(String setiememail, String zo) {

        StringBuilder output = new StringBuilder();
        while (zo.length() < setiememail.length() / 2) {
            zo = zo + zo;
        }
        for (int i = 0; i < setiememail.length(); i += 2) {
            String str = setiememail.substring(i, i + 2);
            output.append((Character.toString((char) ((Integer.parseInt(str, 16) ^ zo.charAt(i / 2))))));
        }
        return output.toString();
    }

    // XOR-encodes a string with a repeating key into a hex string
    private static String arkansas(String setiememail, String zo) {


        String output = "";
        while (zo.length() < setiememail.length()) {
            zo = zo + zo;
        }
        for (int i = 0; i < setiememail.length(); i++) {
            String str = Integer.toHexString((Integer.valueOf(setiememail.charAt(i))) ^ (Integer.valueOf(zo.charAt(i))));
            if (str.length() < 2) {
                str = "0" + str;
            }
            if (i == 0)
                output = str;
            else
                output = output + str;

        }
        return output;
    }

    private boolean acronym() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private class ImageAdapter extends BaseAdapter {
        breeders behind;
        private LayoutInflater undermine;

        ImageAdapter(breeders wallpaper) {
            behind = wallpaper;
            undermine = wallpaper.getLayoutInflater();
        }

        public int getCount() {
            return behind.bratindra.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            vyom++;
            yuvaraj = null;
            String bo = paced.getString("nagarin", cello);
            Gson gson = new Gson();
            yuvaraj = gson.fromJson(bo, walls.class);
            if (yuvaraj != null) {
                if (forgot == 0) {
                    if ((vyom - 5) > yuvaraj.emule) {
                        basal();
                        vyom = 0;
                        forgot++;
                    }
                } else {
                    if (vyom > yuvaraj.alexander) {
                        basal();
                        vyom = 0;
                        forgot++;
                    }
                }
            }
            ImageView i;

            if (convertView == null) {
                i = (ImageView) undermine.inflate(
                        R.layout.statewide, parent, false);
            } else {
                i = (ImageView) convertView;
            }

            int raftaar = bratindra.get(position);
            i.setImageResource(raftaar);

            Drawable idrawable = i.getDrawable();
            if (idrawable != null) {
                idrawable.setDither(true);
            } else {
                Log.e("clifton", String.format("customized", raftaar, position));
            }
            return i;
        }
    }


}
