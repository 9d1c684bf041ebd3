#!/usr/bin/env bash
# Android build step, run by Maven (maven-antrun-plugin, phase generate-sources); can also be run by hand
# after `mvn initialize`. No Gradle, no Android SDK: Debian's aapt 10 and framework-res (API 29).
#  in : target/aar/*.aar   (maven-dependency-plugin:copy-dependencies, transitive, all scopes)
#       src/main/java less the files named in tools/excluded-sources.txt (those that do not compile yet)
#  out: target/generated-sources/app/   <- the sources that are compiled
#  out: target/classes/                 <- classes.jar (+ libs/*.jar) of every AAR: on every class path Maven builds
#       target/generated-sources/r/     <- R.java for the app (aapt -m) and one per AAR package (from its R.txt)
#       target/android/app.ap_          <- compiled resources + manifest + assets, read by Robolectric
#       target/android/R.txt            <- all resource symbols with their final ids
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=${ANDROID_JAR_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target; LIBS=$T/android/libs; GEN=$T/generated-sources/r
for tool in aapt unzip; do command -v $tool >/dev/null || { echo "$tool missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$T/android/app.ap_"; mkdir -p "$LIBS" "$GEN" "$T/classes"

# The compiled sources: src/main/java less the files that do not compile yet (one path a line, '#' comments).
SRC=$T/generated-sources/app
rm -rf "$SRC"; mkdir -p "$SRC"; cp -r src/main/java/. "$SRC"/
sed -e 's/#.*//' -e 's/[[:space:]]*$//' tools/excluded-sources.txt | { grep -v '^$' || true; } | (cd "$SRC" && xargs -r -d "\n" rm -f --)
# target/classes was wiped (or never filled): unpack every AAR again
[ -f "$T/classes/.aar-classes" ] || find "$LIBS" -maxdepth 2 -name .done -delete

S=(-S src/main/res); A=(); P=()
[ -d src/main/assets ] && A+=(-A src/main/assets)
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  d=$LIBS/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
    done
    if [ -d "$d/res" ]; then
      # aapt 10 (v1) cannot read some things that AGP/aapt2 write; rewrite them to equivalents it accepts:
      #  <id name="x"/>                        -> <item type="id" name="x"/>
      #  <attr format=".." name="android:x"/> -> <attr name="android:x"/>  (aapt 1 takes a format as a redefinition)
      #  <dimen name="x">30%</dimen>            -> <item type="dimen" format="fraction" ...>
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      # Declare the library's ids (from its R.txt) up front: aapt 1 rejects an @id/x that comes before the @+id/x
      # making it. Skip ids its values already declare: a second declaration can be "already defined".
      if [ -f "$d/R.txt" ]; then
        mkdir -p "$d/res/values"
        { echo '<resources>'
          { grep -rhoE '<item [^>]*type="id"[^>]*>' "$d"/res/values*/ 2>/dev/null | grep -oE 'name="[^"]*"' | sed 's/^/have /' || true
            cat "$d/R.txt"; } |
            awk '$1 == "have" { have[$2] = 1; next }
                 $2 == "id" && !(("name=\"" $3 "\"") in have) { printf "<item type=\"id\" name=\"%s\"/>\n", $3 }'
          echo '</resources>'; } > "$d/res/values/aapt-ids.xml"
      fi
    fi
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -d "$d/assets" ] && A+=(-A "$d/assets")
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1) $d/R.txt")
done
touch "$T/classes/.aar-classes"

# The app's R.java (all resources, final ids) and target/android/R.txt (the same symbols as text).
# The first -S wins; the AARs' res dirs are overlays (hence --auto-add-overlay).
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" -F "$T/android/app.ap_" --output-text-symbols "$T/android"

# One R.java per AAR package with only the symbols in that AAR's R.txt, at the app's final values.
# (aapt --extra-packages would do it too, but it writes every symbol into every package: ~90 MB of Java here.)
for pkg in $(printf '%s\n' "${P[@]}" | sed 's/[[:space:]].*//' | sort -u); do
  txts=(); for e in "${P[@]}"; do [ "${e%% *}" = "$pkg" ] && [ -s "${e#* }" ] && txts+=("${e#* }"); done
  [ ${#txts[@]} -gt 0 ] || continue
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { all[$2 " " $3] = $0; next }
    !(($2 " " $3) in all) || (($2 " " $3) in seen) { next }
    { seen[$2 " " $3] = 1; n = split(all[$2 " " $3], f, " "); v = f[4]; for (i = 5; i <= n; i++) v = v " " f[i]
      if (!($2 in body)) order[++types] = $2
      body[$2] = body[$2] "    public static final " f[1] " " $3 " = " v ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= types; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$T/android/R.txt" "${txts[@]}" > "$GEN/${pkg//.//}/R.java"
done
# Module R classes (com.synonor.common.R ...): the app's resources at their final values, under the module's package.
for pkg in com.synonor.common com.synonor.base com.solrato.renrolor.moon com.synonor.lib_im com.synonor.pickview \
           com.evnozo.assets com.synonor.astral com.synonor.network com.synonor.image com.synonor.highlight \
           com.synonor.webview com.synonor.utils com.synonor.jiguang; do
  mkdir -p "$GEN/${pkg//.//}"
  sed "s/^package com\.evnozo\.yuejian;/package $pkg;/" "$GEN/com/evnozo/yuejian/R.java" > "$GEN/${pkg//.//}/R.java"
done
echo "android-res: ${#P[@]} AARs, $(( ${#S[@]} / 2 - 1 )) with res; R.java in $GEN; resources in $T/android/app.ap_"
