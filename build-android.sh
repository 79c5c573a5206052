#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links all resources with Debian's aapt (v1),
# pinning every resource the app defines to its number in the given R.java.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/aapt

unpack() { # $1 = aar, $2 = classes dir
  local name dir
  name=$(basename "$1" .aar); dir=$T/aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v([3-9][0-9]|[0-9]{3,})' -exec rm -rf {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ ! -f "$dir/.extracted-$(basename "$2")" ]; then
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$2" -x 'META-INF/*'; done
    touch "$dir/.extracted-$(basename "$2")"
  fi
  echo "$dir"
}

RES_ARGS=(); PKGS=()
IFS=':' read -r -a RUNTIME <<< "$(cat $T/aar-runtime.txt)"
IFS=':' read -r -a TESTS <<< "$(cat $T/aar-test.txt)"
for aar in "${RUNTIME[@]}"; do
  [ -n "$aar" ] || continue
  dir=$(unpack "$aar" $T/classes)
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
    [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "${TESTS[@]}"; do
  [ -n "$aar" ] || continue
  case ":$(cat $T/aar-runtime.txt):" in *":$aar:"*) continue;; esac
  unpack "$aar" $T/test-classes > /dev/null
done

# The app's resources, with public.xml pinning each defined resource to R.java's value.
rm -rf $T/res-app; cp -r src/main/res $T/res-app
python3 - "$T/res-app" src/main/java/com/welbetor/usedcars/R.java <<'PY'
import os, re, sys
res, rjava = sys.argv[1], sys.argv[2]
values, kind = {}, None
for line in open(rjava, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: kind = m.group(1); continue
    m = re.match(r'\s*public static int (\w+) = (-?\d+);', line)
    if m and kind not in ('anim', 'attr', 'styleable'): values[(kind, m.group(1))] = int(m.group(2))
defined = set()
tags = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'string-array': 'array',
        'array': 'array', 'integer-array': 'array', 'integer': 'integer', 'bool': 'bool'}
for d in os.listdir(res):
    kind = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        text = open(os.path.join(res, d, f), encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
        if kind == 'values':
            for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
                if tag in tags: defined.add((tags[tag], name.replace('.', '_')))
            for t, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text): defined.add((t, name))
            for name in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text): defined.add((name[1], name[0]))
        else:
            defined.add((kind, f.split('.')[0]))
        defined.update(('id', i) for i in re.findall(r'"@\+id/(\w+)"', text))
pinned = sorted(k for k in defined if k in values)
with open(os.path.join(res, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n in pinned:
        if t == 'id': out.write(f'    <item type="id" name="{n}"/>\n')
    for t, n in pinned:
        out.write(f'    <public type="{t}" name="{n}" id="0x{values[(t, n)] & 0xffffffff:08x}"/>\n')
    out.write('</resources>\n')
PY
# style names keep their dots in public.xml
python3 - "$T/res-app" <<'PY'
import os, re, sys
res = sys.argv[1]
styles = set()
for f in os.listdir(os.path.join(res, 'values')):
    styles.update(re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(res, 'values', f), encoding='utf-8').read()))
p = os.path.join(res, 'values', 'public.xml'); text = open(p, encoding='utf-8').read()
for s in styles:
    text = text.replace(f'type="style" name="{s.replace(".", "_")}"', f'type="style" name="{s}"')
open(p, 'w', encoding='utf-8').write(text)
PY

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -v '^$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S $T/res-app "${RES_ARGS[@]}" \
  -I $FRAMEWORK -F $T/resources.ap_ -J $T/generated-sources/aapt --extra-packages "$EXTRA"
rm -f $T/generated-sources/aapt/com/welbetor/usedcars/R.java
