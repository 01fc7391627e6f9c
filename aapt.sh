# Unpacks the AARs into target/classes; compiles resources to target/app.ap_ and libraries' R.
set -e
cd target
S=
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d classes
  if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F app.ap_ -J r \
  --custom-package androidx.appcompat --extra-packages androidx.core:androidx.appcompat.resources
javac -nowarn -d classes $(find r -name R.java)
