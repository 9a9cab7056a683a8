# Unpacks each AAR given into target/aar, adds its classes to target/classes, then makes
# R.java and the resources .ap_ from the app's res/ first and every AAR's res/ after it.
cd target && rm -rf aar && mkdir -p aar classes generated-sources/r
for a in "$@"; do
    i=$((i + 1)) && d=aar/$i
    unzip -qo "$a" -d "$d" && unzip -qo "$d/classes.jar" -d classes
    [ -d "$d/res" ] && res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -J generated-sources/r -F app.ap_
