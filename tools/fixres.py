#!/usr/bin/env python3
"""Rewrites the AARs' res/ into a form that Debian's aapt (Android 10) reads: aapt2-only tags
(<id>, <macro>) in their aapt form, folders for API 31 and up left out, ids named before they are made,
attributes that the Android 10 framework lacks dropped, and a styleable's repeated attributes kept once.
Usage: fixres.py SRC_RES DEST_RES MACROS_JSON"""
import json, os, re, shutil, sys

NEW_ANDROID_ATTRS = ('lStar',)
src, dest, macro_file = sys.argv[1:4]
macros = json.load(open(macro_file)) if os.path.exists(macro_file) else {}


def api(folder):
    m = re.search(r'-v(\d+)', folder)
    return int(m.group(1)) if m else 0


def fix(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(3):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    for attr in NEW_ANDROID_ATTRS:
        text = re.sub(r'<attr name="android:%s"\s*/>' % attr, '', text)
        text = re.sub(r'\s(android|app):%s="[^"]*"' % attr, '', text)
        text = re.sub(r'<item name="android:%s">[^<]*</item>' % attr, '', text)

    def dedupe(m):
        seen, out = set(), []
        for line in re.split(r'(?=<attr )', m.group(0)):
            key = re.match(r'<attr name="([^"]+)"\s*/>', line)
            if key and key.group(1) in seen:
                line = line[key.end():]
            elif key:
                seen.add(key.group(1))
            out.append(line)
        return ''.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)


shutil.rmtree(dest, ignore_errors=True)
for folder in os.listdir(src):
    if api(folder) >= 30:
        continue
    os.makedirs(os.path.join(dest, folder), exist_ok=True)
    for name in os.listdir(os.path.join(src, folder)):
        path = os.path.join(src, folder, name)
        if name.endswith('.xml'):
            with open(path, encoding='utf-8') as f:
                text = f.read()
            with open(os.path.join(dest, folder, name), 'w', encoding='utf-8') as f:
                f.write(fix(text).replace('"@id/', '"@+id/') if folder.startswith('layout') else fix(text))
        else:
            shutil.copy(path, os.path.join(dest, folder, name))
