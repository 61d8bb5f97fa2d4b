#!/bin/bash
# Unzips AAR classes into target/classes and compiles all resources with Debian's aapt v1.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r
stamp=$T/aar/.classes-unzipped
if [ ! -f $stamp ]; then
  for f in $T/aar-files/*.aar; do n=$(basename "$f" .aar); mkdir -p $T/aar/$n; unzip -qo "$f" -d $T/aar/$n; done
  # API 31+ resource folders refer to framework resources (@android:color/system_*) that API 29's framework-res lacks
  find $T/aar -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v3[0-9].*' -exec rm -rf {} +
  # aapt v1 does not know aapt2's <id name=""/> shorthand, nor a format on a redeclared android: attr
  find $T/aar -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e \
    's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g; s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g'
  for d in $T/aar/*/; do
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  done
  touch $stamp
fi
# aapt v1 insists that attr is type 0x01 ("First type is not attr!"): compile with attr at 0x7f01, swap 0x01<->0x03 afterwards
rm -rf $T/res-app && cp -r src/main/res $T/res-app
perl -pi -e 's/(type="attr"[^>]*id=")0x7f03/${1}0x7f01/' $T/res-app/values/public.xml
# aapt v1 does not accept a forward @id/ reference to an id made later by @+id/: declare every library id up front
mkdir -p $T/res-ids/values
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' $T/aar/*/res | sed -E 's/@\+?id\///' | sort -u | sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'; } > $T/res-ids/values/ids.xml
RES=(-S $T/res-app)
for d in $T/aar/*/; do [ -d "$d/res" ] && RES+=(-S "${d%/}/res"); done
RES+=(-S $T/res-ids)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf $T/generated-sources/r $T/rtxt; mkdir -p $T/generated-sources/r $T/rtxt
aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I $FW --min-sdk-version 24 \
  -m -J $T/rtxt --output-text-symbols $T/rtxt -F $T/resources.ap_
python3 scripts/arsc-swap.py $T/resources.ap_ 01 03 $T/rtxt/R.txt
python3 scripts/gen-r.py $T/rtxt/R.txt $T/generated-sources/r org.app.afkarmosbat:com.velsalor.filepickerlibrary $T/aar/*/
