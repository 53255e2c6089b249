#!/usr/bin/env python3
"""Part of the build (run by android-res.sh on each unpacked AAR's res/values): rewrites what Debian's aapt 1
can't read in resources made for aapt2: <id name=".."/> becomes <item type="id" name=".."/>, an attr
named twice in one declare-styleable is kept once, an android: attr loses the format it may not redefine,
a layout's reference to an id that is declared later (@id/x) declares it (@+id/x), and core's API 31 framework attr
android:lStar in ColorStateListItem, which the API 29 framework that aapt links against lacks, becomes a local float
attr android_lStar: R keeps the field ColorStateListItem_android_lStar that ColorStateListInflaterCompat reads (a
color's android:lStar can't be compiled here, so it reads unset and core takes app:lStar)."""
import re, sys

def fix(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = text.replace('"@id/', '"@+id/')
    text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)

for path in sys.argv[1:]:
    with open(path, encoding='utf-8') as f:
        old = f.read()
    new = fix(old)
    if new != old:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(new)
