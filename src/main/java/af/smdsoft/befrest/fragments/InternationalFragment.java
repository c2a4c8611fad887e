/*
 * Lists the international offers of one operator, chosen by the host activity's "type" extra,
 * reading them from bundled SQLite files that copyDatabase places in the app's databases
 * directory. A "first_run" flag decides whether the asset copy overwrites the file unconditionally
 * or only fills it in when it is absent. The flag is set to true after every view creation. Only
 * "etisalat", "roshan" and "awcc" get an adapter; any other value leaves it null and shows the
 * no-offers text. A null extra throws at the switch.
 */
package af.smdsoft.befrest.fragments;

import af.smdsoft.befrest.R;
import af.smdsoft.befrest.externalPackages.adapter.ListPackageAdapter;
import af.smdsoft.befrest.externalPackages.database.AWCCDatabaseHelper;
import af.smdsoft.befrest.externalPackages.database.EtisalatDatabaseHelper;
import af.smdsoft.befrest.externalPackages.database.MtnDatabaseHelper;
import af.smdsoft.befrest.externalPackages.database.RoshanDatabaseHelper;
import af.smdsoft.befrest.externalPackages.database.SalaamDatabaseHelper;
import af.smdsoft.befrest.externalPackages.model.Packages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class InternationalFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_international, container, false);
        String type = getActivity().getIntent().getStringExtra("type");

        ListView listInternational = view.findViewById(R.id.lst_international);


        EtisalatDatabaseHelper dbInternationalEt = new EtisalatDatabaseHelper(getContext());
        AWCCDatabaseHelper dbInternationalAT = new AWCCDatabaseHelper(getContext());
        MtnDatabaseHelper dbInternationalMTN = new MtnDatabaseHelper(getContext());
        RoshanDatabaseHelper dbInternationalRT = new RoshanDatabaseHelper(getContext());
        SalaamDatabaseHelper dbInternationalSalaam = new SalaamDatabaseHelper(getContext());

        // All five helpers are opened even though the MTN and Salaam ones are never queried in
        // this fragment. The returned objects are ignored.
        dbInternationalEt.getWritableDatabase();
        dbInternationalAT.getWritableDatabase();
        dbInternationalMTN.getWritableDatabase();
        dbInternationalRT.getWritableDatabase();
        dbInternationalSalaam.getWritableDatabase();

        ListPackageAdapter adapter = null;
        //check if app first used
        SharedPreferences prefs = getActivity().getSharedPreferences("first_run", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The key defaults to false, so the first time, with nothing stored, runs the else branch.
        // A stored true means a view has already been created once.
        if (prefs.getBoolean("first_run", false)) {
            switch (type) {
                case "etisalat":

                    // This hard-coded path must equal the DBLOCATION passed to copyDatabase plus
                    // the file name, or the existence check tests a different file.
                    File etisalatDbFile = new File("/data/data/af.smdsoft.befrest/databases/etisalat.sqlite");
                    if (!etisalatDbFile.exists()) {
                        // A failed copy only shows a toast, and the query below still runs against
                        // whatever file the helper has.
                        if (!copyDatabase(getContext(), "etisalat.sqlite", "/data/data/af.smdsoft.befrest/databases/"))
                            Toast.makeText(getContext(), "خطا!!! لطفا این مشکل را برای ما گذارش کنید...", Toast.LENGTH_LONG).show();
                    }
                    List<Packages> international = dbInternationalEt.getEtisalatInternational();
                    adapter = new ListPackageAdapter(getContext(), international, getActivity(), "EtisalatInternational", type);
                    break;
                case "roshan":
                    File roshanDbFile = new File("/data/data/af.smdsoft.befrest/databases/roshan.sqlite");
                    if (!roshanDbFile.exists()) {
                        if (!copyDatabase(getContext(), "roshan.sqlite", "/data/data/af.smdsoft.befrest/databases/"))
                            Toast.makeText(getContext(), "خطا!!! لطفا این مشکل را برای ما گذارش کنید...", Toast.LENGTH_LONG).show();
                    }
                    List<Packages> roshanInternational = dbInternationalRT.getRoshanInternational();
                    adapter = new ListPackageAdapter(getContext(), roshanInternational, getActivity(), "RoshanInternational", type);
                    break;
                case "awcc":
                    File awccDbFile = new File("/data/data/af.smdsoft.befrest/databases/awcc.sqlite");
                    if (!awccDbFile.exists()) {
                        if (!copyDatabase(getContext(), "awcc.sqlite", "/data/data/af.smdsoft.befrest/databases/"))
                            Toast.makeText(getContext(), "خطا!!! لطفا این مشکل را برای ما گذارش کنید...", Toast.LENGTH_LONG).show();
                    }
                    List<Packages> listAWCCWorld = dbInternationalAT.getAWCCWorld();
                    adapter = new ListPackageAdapter(getContext(), listAWCCWorld, getActivity(), "AWCCWorld", type);
                    break;
                // Any other type keeps adapter null.
                default:
                    break;
            }
        } else {
            // On the first run each case copies without checking. FileOutputStream truncates, so
            // any existing file at that path is replaced by the asset copy. This switch has no
            // default, so unmatched types leave adapter null.
            switch (type) {
                case "etisalat":
                    if (!copyDatabase(getContext(), "etisalat.sqlite", "/data/data/af.smdsoft.befrest/databases/"))
                        Toast.makeText(getContext(), "خطا!!! لطفا این مشکل را برای ما گذارش کنید...", Toast.LENGTH_LONG).show();
                    List<Packages> international = dbInternationalEt.getEtisalatInternational();
                    adapter = new ListPackageAdapter(getContext(), international, getActivity(), "EtisalatInternational", type);
                    break;
                case "roshan":
                    if (!copyDatabase(getContext(), "roshan.sqlite", "/data/data/af.smdsoft.befrest/databases/"))
                        Toast.makeText(getContext(), "خطا!!! لطفا این مشکل را برای ما گذارش کنید...", Toast.LENGTH_LONG).show();
                    List<Packages> roshanInternational = dbInternationalRT.getRoshanInternational();
                    adapter = new ListPackageAdapter(getContext(), roshanInternational, getActivity(), "RoshanInternational", type);
                    break;
                case "awcc":
                    if (!copyDatabase(getContext(), "awcc.sqlite", "/data/data/af.smdsoft.befrest/databases/"))
                        Toast.makeText(getContext(), "خطا!!! لطفا این مشکل را برای ما گذارش کنید...", Toast.LENGTH_LONG).show();
                    List<Packages> listAWCCWorld = dbInternationalAT.getAWCCWorld();
                    adapter = new ListPackageAdapter(getContext(), listAWCCWorld, getActivity(), "AWCCWorld", type);
                    break;
            }
        }
        // This is written after either branch, so every later view takes the existence-checked
        // path. apply saves asynchronously.
        if (editor != null) {
            editor.putBoolean("first_run", true);
            editor.apply();
        }

        TextView emptyText = view.findViewById(R.id.info_empty);
        // A null adapter means the type matched no case above. The list is then left without an
        // adapter and the empty-state text is shown.
        if (adapter != null) {
            listInternational.setAdapter(adapter);
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_offers_available);
        }
        return view;

    }

    /**
     * Copy the database from assets to the given location
     */
    private boolean copyDatabase(Context context, String DBNAME, String DBLOCATION) {
        // Streams the named asset into DBLOCATION + DBNAME and reports success. Any exception,
        // such as a missing asset or an unwritable directory, is printed and the method returns
        // false.
        try {
            InputStream inputStream = context.getAssets().open(DBNAME);
            // This is plain concatenation, so DBLOCATION must end with "/". For example,
            // "/data/data/af.smdsoft.befrest/databases/" + "roshan.sqlite" gives the full file
            // path.
            String outputFileName = DBLOCATION + DBNAME;
            OutputStream outputStream = new FileOutputStream(outputFileName);
            byte[] buff = new byte[1024];
            int length;
            // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream. A
            // 3000-byte asset is written as 1024 + 1024 + 952 bytes when each read fills the
            // buffer.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            // Flushing and closing the output before returning true makes sure the bytes are
            // written out before a helper opens the file.
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
