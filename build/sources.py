#!/usr/bin/env python3
"""Compile set: mirrors src/main/java into target/src-main and stubs/ into target/src-stubs (hard links),
leaving out each path that build/excluded.txt names (relative to src/main/java, or starting with stubs/; a file, or a
folder ending in /; '#' starts a comment). kotlinc and javac both compile those copies, so the one list holds for both."""
import os, shutil
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
files, dirs = set(), []
for line in open(os.path.join(base, 'build/excluded.txt'), encoding='utf-8'):
    p = line.split('#', 1)[0].strip()
    if p:
        (dirs.append(p) if p.endswith('/') else files.add(p))
kept = left = 0
for src, dst, prefix in (('src/main/java', 'target/src-main', ''), ('stubs', 'target/src-stubs', 'stubs/')):
    src, dst = os.path.join(base, src), os.path.join(base, dst)
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    for dp, _, fs in os.walk(src):
        rel_dir = os.path.relpath(dp, src)
        for f in fs:
            rel = prefix + (f if rel_dir == '.' else rel_dir + '/' + f)
            if rel in files or any(rel.startswith(d) for d in dirs):
                left += 1
                continue
            os.makedirs(os.path.join(dst, rel_dir), exist_ok=True)
            os.link(os.path.join(dp, f), os.path.join(dst, rel[len(prefix):]))
            kept += 1
print(f'compile set: {kept} files, {left} left out (build/excluded.txt)')
